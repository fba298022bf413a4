package eu.velvevo.kdo.dosite

import eu.velvevo.kdo.doer.IDoerPage
import eu.velvevo.kdo.doer.IDoerPageCtrl
import eu.velvevo.kdo.material.IMaterial
import eu.velvevo.kdo.util.DoProps

interface IDoSiteMgr {
  /**
   * The page whose doer is writing, null between pages.
   */
  val doingPage: IDoSitePage<*>?
  fun <M : IMaterial> addPage(m: M, doer: IDoerPage<M>, ctrl: IDoerPageCtrl?, props: DoProps?): IDoSitePage<*>
  fun urlToStaticRes(resUri: String): String
}

/**
 * Converts a path to a static resource into a path ready to be injected in a js import.
 */
public fun IDoSiteMgr.importJsStaticRes(resUri: String): String = urlForImportJs(this.urlToStaticRes(resUri))

/**
 * Makes a url importable in js import/export.
 * A relative url ending without extension like 'Module' is considered as a js module.
 * Hence, it is considered as Node module resolution algo (something like 'module/package.json .cjs.js|.js /index.cjs.js|.js) and so activated in the bundler.
 * This is not the expected behavior.
 */
public fun urlForImportJs(url: String): String {
  // Empty url maps to "." (current directory).
  if(url.length == 0) return "."
  // Examples: "Module" becomes "./Module"; "../a.js", "/a.js" and "https:..." stay unchanged.
  if((url[0] != '.' && url[0] != '/') && !url.startsWith("http:") && !url.startsWith("https:")) return "./$url" else return  url // Node: only an url starting with . like ./Module is a relative file (else it's considered as a module)
}
