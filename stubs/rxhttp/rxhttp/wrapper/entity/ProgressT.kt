// Stand-in (a working replacement) for RxHttp: ProgressT, the download progress (0-100, bytes).
package rxhttp.wrapper.entity

class ProgressT<T>(val progress: Int, val currentSize: Long, val totalSize: Long, val result: T? = null)
