/*
 * Open base class that holds a DoCtx in c, which must be assigned before it is read.
 */
package eu.velvevo.kdo.doer

open class DoerCtx {
  lateinit var c: DoCtx
}
