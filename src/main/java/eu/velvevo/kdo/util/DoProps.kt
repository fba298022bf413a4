/*
 * init returns this so calls can chain; get gives null for a missing key or a stored null.
 */
package eu.velvevo.kdo.util

/**
 * Values keyed by their class.
 */
class DoProps {
  private val values = HashMap<Class<*>, Any?>()

  fun <T> init(key: Class<T>, value: T): DoProps {
    values[key] = value
    return this
  }

  fun <T> get(key: Class<T>): T? = key.cast(values[key])
}
