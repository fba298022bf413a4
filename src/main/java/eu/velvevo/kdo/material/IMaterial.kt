package eu.velvevo.kdo.material

import org.w3c.dom.Node

interface IMaterial {
  val root: IMaterialRoot get() = getParent()!!.root
  val node: Node? get() = null
  fun getParent(): IMaterial?
  fun <T> inChildren(cb: (IMaterial) -> T?): T? = null
  fun ofChildren(cb: (IMaterial) -> Unit) {}

  /**
   * The i-th child in inChildren order, null past the last.
   */
  fun childAt(i: Int): IMaterial? {
    var n = 0
    return inChildren { if(n++ == i) it else null }
  }

  /**
   * A root gives its srcUri; any other material its parent's globalId, then '#' under the root or
   * '!' deeper, then its index among the parent's children: the part after '#' is a local id that
   * IMaterialRoot.materialFromLocalId reads back.
   */
  val globalId: String get() {
    if(this is IMaterialRoot) return getSrcNode().srcUri
    val parent = getParent()!!
    var n = 0
    val i = parent.inChildren { if(it === this) n else { n++; null } }
    return parent.globalId + (if(parent is IMaterialRoot) '#' else '!') + i
  }
}
