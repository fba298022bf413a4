/*
 * An inline MaterialSet whose children are any inline materials.
 */
package eu.velvevo.kdo.material

import org.w3c.dom.Node

open class TextTextLeaf<M : IMeta>(parent: IMaterial?, node: Node? = null) : MaterialSet<ITextInline>(parent, node), ITextInline
