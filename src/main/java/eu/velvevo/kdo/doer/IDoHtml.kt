/*
 * A marker interface with no members that extends IDoXml; the example's HtmlOut implements it.
 */
package eu.velvevo.kdo.doer

interface IDoHtml : IDoXml
