/*
 * An inline MaterialSet whose children are of type O.
 */
package eu.velvevo.kdo.material

import org.w3c.dom.Node

open class TextObjectLeaf<M : IMeta, O : IMaterial>(parent: IMaterial?, node: Node? = null) : MaterialSet<O>(parent, node), ITextInline
