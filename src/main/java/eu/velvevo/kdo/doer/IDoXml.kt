/*
 * A marker interface with no members that sits between IDoSerializer and IDoHtml.
 */
package eu.velvevo.kdo.doer

interface IDoXml : IDoSerializer
