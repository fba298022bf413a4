/*
 * A marker for inline text material, implemented by TextChars, TextPhrase and the link classes.
 */
package eu.velvevo.kdo.material

interface ITextInline : IMaterial
