/*
 * A marker interface with no members; IDoerPage extends it.
 */
package eu.velvevo.kdo.doer

interface IDoer
