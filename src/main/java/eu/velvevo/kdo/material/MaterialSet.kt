package eu.velvevo.kdo.material

import org.w3c.dom.Node

/**
 * A material whose children are its list, in order; equality stays identity.
 */
open class MaterialSet<T : IMaterial>(private val parent: IMaterial?, override val node: Node? = null) : IMaterial, MutableList<T> by ArrayList() {
  override fun getParent(): IMaterial? = parent
  override fun <R> inChildren(cb: (IMaterial) -> R?): R? = firstNotNullOfOrNull(cb)
  override fun ofChildren(cb: (IMaterial) -> Unit) = forEach(cb)
}
