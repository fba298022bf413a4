/*
 * Tests DoBreadcrumbs over sample.xml. Its start section, home, has the parts intro and guide;
 * guide has two parts, the second with id use. organizesPages checks that the root page is added
 * once, that writing SectionPage adds one page per section in breadth-first order, and that each
 * breadcrumb follows the parent chain. The other tests cover breadcrumbs built while a page is
 * written and refs that resolve back to their pages.
 */
package eu.velvevo.kdo.organizers

import eu.velvevo.kdo.doer.DoCtx
import eu.velvevo.kdo.doer.IDoerPage
import eu.velvevo.kdo.dosite.IDoSitePage
import eu.velvevo.kdo.example.Doc
import eu.velvevo.kdo.example.Section
import eu.velvevo.kdo.example.SectionPage
import eu.velvevo.kdo.gen.DoSiteMgrBase
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertSame

class BreadcrumbsTest {
  private val doc = Doc("sample.xml")
  private val home = doc.getStart()!!
  private val site = DoSiteMgrBase()
  private val c = DoCtx(site, mapOf(doc.srcUri to doc))
  private val organizer = DoBreadcrumbs().apply { c = this@BreadcrumbsTest.c }

  private fun IDoSitePage<*>.breadcrumb() = props!!.get(Breadcrumb::class.java)!!

  @Test fun organizesPages() {
    var added = 0
    // The lambda runs only when a page is added, so the second call finds the root without running
    // it.
    val root = organizer.getOrAddRootPage(home, SectionPage) { added++ }
    assertSame(root, organizer.getOrAddRootPage(home, SectionPage) { added++ })
    site.doPages(c)
    assertEquals(1, added)
    assertNull(site.doingPage)
    assertEquals(listOf("home", "intro", "guide", "", "use"), site.pages.map { (it.material as Section).node.getAttribute("id") })
    for(page in site.pages) {
      // The expected path runs from the root section down to the page's own section.
      val path = generateSequence(page.material) { it.getParent() as? Section }.toList().reversed()
      assertEquals(path, page.breadcrumb().map { (it as BreadcrumbEntry).m })
    }
  }

  @Test fun followsTheCurrentPage() {
    val (intro, guide) = home.parts
    var current: Breadcrumb? = null
    var sibling: IDoSitePage<*>? = null
    val probe = object : IDoerPage<Section> {
      override fun writePage(m: Section, c: DoCtx) {
        if(m === home) {
          current = organizer.getCurrentBreadcrumb()
          organizer.getOrAddChildPage(intro, this)
        } else sibling = organizer.getOrAddSiblingPage(guide, this)
      }
    }
    val root = organizer.getOrAddRootPage(home, probe)
    site.doPages(c)
    assertSame(root.breadcrumb(), current)
    // A sibling of intro replaces the last entry, so guide sits directly under home.
    assertEquals<List<Any>>(listOf(BreadcrumbEntry(home, probe, null), BreadcrumbEntry(guide, probe, null)), sibling!!.breadcrumb())
    assertSame(sibling, organizer.findPg(guide, probe))
    assertNull(organizer.findPg(guide, SectionPage))
    // Depth 0 of the sibling's breadcrumb leads back to the existing root page.
    assertSame(root, organizer.getOrAddPageFromBreadcrumbAtDepth(sibling!!.breadcrumb(), 0))
    // No page being written: a root breadcrumb.
    assertEquals(Breadcrumb.root(BreadcrumbEntry(intro, probe, null)), organizer.getOrAddChildPage(intro, probe).breadcrumb())
  }

  @Test fun pageRefsRoundTrip() {
    organizer.getOrAddRootPage(home, SectionPage, "top")
    site.doPages(c)
    for(page in site.pages) assertSame(page, organizer.pageFromRef(organizer.pageToRef(page, c), null, null, c))
    val ref = organizer.pageToRef(site.pages[4], c)
    val guidePage = site.pages[2]
    // Each of these three edits spoils only the last entry, for use: a bad index, a mismatched
    // class name, or a doer class without INSTANCE. The entries before it stay, so the ref
    // resolves to guide's page.
    assertSame(guidePage, organizer.pageFromRef(ref.replace("#0!1!1\"", "#0!1!9\""), null, null, c))
    assertSame(guidePage, organizer.pageFromRef(ref.replace("\"c\":\"${Section::class.java.name}\",\"m\":\"sample.xml#0!1!1", "\"c\":\"Other\",\"m\":\"sample.xml#0!1!1"), null, null, c))
    assertSame(guidePage, organizer.pageFromRef(ref.replaceFirst(Regex("(.*)SectionPage"), "$1Section"), null, null, c))
    // Empty and truncated refs give null instead of throwing.
    assertNull(organizer.pageFromRef("", null, null, c))
    assertNull(organizer.pageFromRef("[{\"c\":", null, null, c))
    // A page added straight to the site has no breadcrumb props, so its ref is empty.
    assertEquals("", organizer.pageToRef(site.addPage(home, SectionPage, null, null), c))
  }
}
