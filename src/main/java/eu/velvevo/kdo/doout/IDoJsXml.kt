/*
 * Extends IDoXml with only a companion constant NS set to "js".
 */
package eu.velvevo.kdo.doout

import eu.velvevo.kdo.doer.IDoXml

interface IDoJsXml : IDoXml {
  companion object {
    const val NS: String = "js"
  }
}
