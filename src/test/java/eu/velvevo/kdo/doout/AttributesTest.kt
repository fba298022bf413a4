/*
 * Checks the two attribute controllers. STREAM writes each non-null add at once, duplicates
 * included. LAST_WIN buffers until onEndElt, keeps first-add order, lets a later value win and
 * drops a name set to null. writeValue escapes markup and quotes, and writes CR LF as a single
 * &#10;.
 */
package eu.velvevo.kdo.doout

import kotlin.test.Test
import kotlin.test.assertEquals

class AttributesTest {
  @Test fun streamWritesEachAdd() {
    val out = StringBuilder()
    IXmlEltAttributesControler.STREAM.run {
      add("id", "a", out)
      add("id", "b", out)
      add("class", null, out)
    }
    assertEquals(" id=\"a\" id=\"b\"", out.toString())
  }

  @Test fun lastWinKeepsFirstAddedOrder() {
    val out = StringBuilder()
    IXmlEltAttributesControler.LAST_WIN.run {
      onStartElt()
      for(name in listOf("id", "class", "href", "style")) add(name, name[0].toString(), out)
      add("id", "b", out)
      add("href", null, out)
      assertEquals("", out.toString())
      onEndElt(out)
    }
    assertEquals(" id=\"b\" class=\"c\" style=\"s\"", out.toString())
  }

  @Test fun escapesValues() {
    val out = StringBuilder()
    IXmlEltAttributesControler.STREAM.writeValue("title", "<a & \"b\">\r\n", out)
    assertEquals("&lt;a &amp; &quot;b&quot;&gt;&#10;", out.toString())
  }
}
