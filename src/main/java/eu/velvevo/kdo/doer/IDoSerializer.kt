/*
 * A marker interface with no members, and the base of IDoXml and IDoHtml.
 */
package eu.velvevo.kdo.doer

interface IDoSerializer
