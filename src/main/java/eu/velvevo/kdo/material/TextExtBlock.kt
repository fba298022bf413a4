/*
 * A block-level MaterialSet whose children are of type X.
 */
package eu.velvevo.kdo.material

import org.w3c.dom.Node

open class TextExtBlock<M : IMeta, X : IMaterial>(parent: IMaterial?, node: Node? = null) : MaterialSet<X>(parent, node), ITextBlock
