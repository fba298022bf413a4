package eu.velvevo.kdo.material

import org.w3c.dom.Node

/**
 * An inline leaf that holds its characters and an optional DOM node, and has no children.
 */
open class TextChars(private val parent: IMaterial?, val chars: CharSequence, override val node: Node? = null) : ITextInline {
  override fun getParent(): IMaterial? = parent
}
