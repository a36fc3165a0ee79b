// Stand-in (a working replacement) for rxlife-coroutine: the rxLifeScope of a ViewModel (cancelled
// in onCleared) and of a LifecycleOwner (cancelled when it is destroyed).
package androidx.lifecycle

import com.rxlife.coroutine.RxLifeScope

val ViewModel.rxLifeScope: RxLifeScope get() = RxLifeScope(viewModelScope)

val LifecycleOwner.rxLifeScope: RxLifeScope get() = RxLifeScope(lifecycleScope)
