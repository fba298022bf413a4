/*
 * Turns a site page into a string ref and back; pageFromRef may return null, as the tests show for
 * a malformed ref.
 */
package eu.velvevo.kdo.doer

import eu.velvevo.kdo.dosite.IDoSitePage

interface IDoerPageCtrl {
  fun pageToRef(page: IDoSitePage<*>, c: DoCtx): String
  fun pageFromRef(ref: String, queryString: String?, endPath: String?, c: DoCtx): IDoSitePage<*>?
}
