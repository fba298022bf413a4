/*
 * Root of a material tree, with no parent and its start material as only child, plus lookups from
 * DOM nodes, XML ids and local ids.
 */
package eu.velvevo.kdo.material

import com.scenari.src.ISrcNode
import org.w3c.dom.Node

interface IMaterialRoot : IMaterial {
  override val root: IMaterialRoot get() = this
  override fun getParent(): IMaterial? = null
  fun getSrcNode(): ISrcNode
  fun getStart(): IMaterial?
  override fun <T> inChildren(cb: (IMaterial) -> T?): T? = getStart()?.let { cb(it) }
  override fun ofChildren(cb: (IMaterial) -> Unit) { getStart()?.let(cb) }

  fun materialFromXmlId (xmlId : String) : IMaterial? = node?.ownerDocument?.getElementById(xmlId)?.let { materialFromNode(it) }

  /**
   * Climbs parent nodes up to this root's node, then descends by matching each child's node by
   * identity.
   */
  fun materialFromNode (n : Node) : IMaterial? {
    if(n === node) return this
    val pMat = materialFromNode(n.getParentNode() ?: return null) ?: return null
    return pMat.inChildren{ if(it.node === n) it else null }
  }

  /**
   * Each '!' part is a child index, or an XML id if it starts with a non-digit; empty parts give
   * null.
   */
  fun materialFromLocalId(localId : String) : IMaterial? {
    var r: IMaterial? = this
    for(part in localId.split('!')) {
      if(part.isEmpty()) return null
      r = when(part[0]) {
        in '0'..'9' -> r!!.childAt(part.toInt())
        else -> materialFromXmlId(part)
      }
      if(r == null) return null
    }
    return r
  }
}
