package eu.velvevo.kdo.doer

import eu.velvevo.kdo.dosite.IDoSiteMgr
import eu.velvevo.kdo.material.IMaterial
import eu.velvevo.kdo.material.IMaterialRoot

/**
 * [roots] are keyed by the srcUri of their src node.
 */
class DoCtx(val siteMgr: IDoSiteMgr, val roots: Map<String, IMaterialRoot> = emptyMap()) {
  /**
   * Split at the last '#': no '#' gives the root itself, else the root's material of that local id.
   */
  fun materialFromGlobalId(globalId: String): IMaterial? {
    val i = globalId.lastIndexOf('#')
    if(i < 0) return roots[globalId]
    return roots[globalId.substring(0, i)]?.materialFromLocalId(globalId.substring(i + 1))
  }
}
