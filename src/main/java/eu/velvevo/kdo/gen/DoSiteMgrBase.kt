/*
 * Keeps the site's pages in a list and writes them in order. addPage wraps a material, its doer,
 * an optional ctrl and props into a DoSiteDynPage and appends it. doPages sets doingPage to each
 * page while that page's doer runs, so a doer can find its current page through the site manager.
 */
package eu.velvevo.kdo.gen

import eu.velvevo.kdo.doer.DoCtx
import eu.velvevo.kdo.doer.IDoerPage
import eu.velvevo.kdo.doer.IDoerPageCtrl
import eu.velvevo.kdo.dosite.IDoSiteMgr
import eu.velvevo.kdo.dosite.IDoSitePage
import eu.velvevo.kdo.material.IMaterial
import eu.velvevo.kdo.util.DoProps

open class DoSiteMgrBase(val staticResUrl: String = "") : IDoSiteMgr {
  val pages = ArrayList<DoSitePageBase>()
  override var doingPage: IDoSitePage<*>? = null
    protected set

  @Suppress("UNCHECKED_CAST")
  override fun <M : IMaterial> addPage(m: M, doer: IDoerPage<M>, ctrl: IDoerPageCtrl?, props: DoProps?): IDoSitePage<*> {
    val page = DoSiteDynPage(this, m, doer as IDoerPage<IMaterial>, ctrl, props)
    pages.add(page)
    return page
  }

  /**
   * Writes every page in the order added, pages added while writing included.
   */
  fun doPages(c: DoCtx) {
    var i = 0
    while(i < pages.size) {
      val page = pages[i++]
      doingPage = page
      page.doer.writePage(page.material, c)
    }
    doingPage = null
  }

  /**
   * This is plain concatenation with no slash added: "/res/" and "lib/a.js" give "/res/lib/a.js".
   */
  override fun urlToStaticRes(resUri: String): String = staticResUrl + resUri
}
