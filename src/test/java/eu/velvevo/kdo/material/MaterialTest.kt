/*
 * Tests how IMaterial walks children and how the example Doc over sample.xml finds materials. A
 * composition lists its meta first and then its parts, while a remote lists only its meta.
 * findsMaterials covers lookup by XML id, by DOM node and by local id, and shows that a node from
 * a separate parse of the same file is not found.
 */
package eu.velvevo.kdo.material

import eu.velvevo.kdo.example.Doc
import eu.velvevo.kdo.example.Section
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertSame

class MaterialTest {
  private val doc = Doc("sample.xml")
  private val home = doc.getStart()!!
  private val meta = object : IMeta {
    override fun getParent() = null
  }

  @Test fun walksMetaThenParts() {
    val comp = object : IComposition {
      override fun getParent() = null
      override fun getMeta() = meta
      override fun ofParts(cb: (IPart) -> Unit) = home.ofParts(cb)
      override fun <T> inParts(cb: (IPart) -> T?) = home.inParts(cb)
    }
    val all = ArrayList<IMaterial>()
    comp.ofChildren { all.add(it) }
    assertEquals(listOf(meta) + home.parts, all)
    assertSame(home.parts[0], comp.inChildren { it as? IPart })
    assertSame(meta, comp.childAt(0))
    assertSame(home.parts[1], comp.childAt(2))
    assertNull(comp.childAt(3))
    val remote = object : IRemote {
      override val remoteUrl = "https://example.org/a.xml"
      override fun getParent() = null
      override fun getMeta() = meta
    }
    all.clear()
    remote.ofChildren { all.add(it) }
    assertEquals(listOf<IMaterial>(meta), all)
    assertNull(remote.childAt(1))
    assertSame(home, doc.childAt(0))
  }

  @Test fun findsMaterials() {
    val guide = doc.materialFromXmlId("guide") as Section
    val use = guide.parts[1]
    assertSame(guide, doc.materialFromNode(guide.node))
    assertSame(use, doc.materialFromLocalId("guide!1"))
    // Index 1 under the start is guide, and index 1 under guide is use, which matches
    // guide.parts[1].
    assertEquals("sample.xml#0!1!1", use.globalId)
    assertSame(use, doc.materialFromLocalId("0!1!1"))
    // An empty step between two '!' makes the lookup fail rather than being skipped.
    assertNull(doc.materialFromLocalId("guide!!1"))
    // An unknown leading XML id also gives null.
    assertNull(doc.materialFromLocalId("nope!1"))
    assertNull(doc.materialFromNode(Doc("sample.xml").getStart()!!.node))
  }
}
