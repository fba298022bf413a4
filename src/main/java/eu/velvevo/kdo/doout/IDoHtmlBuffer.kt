package eu.velvevo.kdo.doout

import eu.velvevo.kdo.doer.IDoHtml

/**
 * Written to as HTML output, then replayed later onto another IDoHtml target.
 */
interface IDoHtmlBuffer : IDoHtml {
  /**
   * Replays the buffered content as HTML events on the target [o] output.
   *
   * @param o The target HTML output.
   * @param startLevel The level of events to start replaying from, defaults to the starting level.
   */
  fun replayAll(o: IDoHtml, startLevel: Int? = null)
}
