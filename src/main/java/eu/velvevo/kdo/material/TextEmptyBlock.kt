/*
 * A block-level MaterialSet that accepts any material as a child.
 */
package eu.velvevo.kdo.material

import org.w3c.dom.Node

open class TextEmptyBlock<M : IMeta>(parent: IMaterial?, node: Node? = null) : MaterialSet<IMaterial>(parent, node), ITextBlock
