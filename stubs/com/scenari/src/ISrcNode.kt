// Stand-in for an outside library that no registry serves: the source node of a material root,
// implemented by the caller.
package com.scenari.src

interface ISrcNode {
  val srcUri: String
}
