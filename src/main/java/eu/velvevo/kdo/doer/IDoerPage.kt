/*
 * A doer that writes one page for a material of type M; DoSiteMgrBase.doPages calls writePage once
 * for each page.
 */
package eu.velvevo.kdo.doer

import eu.velvevo.kdo.material.IMaterial

interface IDoerPage<M : IMaterial> : IDoer {
  fun writePage(m: M, c: DoCtx)
}
