/*
 * urlForImportJs prefixes bare names with "./" and keeps relative, absolute and full URLs
 * unchanged. importJsStaticRes first joins the static resource base.
 */
package eu.velvevo.kdo.dosite

import eu.velvevo.kdo.gen.DoSiteMgrBase
import kotlin.test.Test
import kotlin.test.assertEquals

class ImportJsTest {
  @Test fun importUrls() {
    assertEquals(".", urlForImportJs(""))
    assertEquals("./Module", urlForImportJs("Module"))
    for(url in listOf("./a.js", "/a.js", "https://example.org/a.js")) assertEquals(url, urlForImportJs(url))
    assertEquals("/res/lib/a.js", DoSiteMgrBase("/res/").importJsStaticRes("lib/a.js"))
    assertEquals("./a.js", DoSiteMgrBase().importJsStaticRes("a.js"))
  }
}
