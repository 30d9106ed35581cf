// Adapter for the R8-obfuscated name E0.c_2 = compose-runtime ComposableLambdaImpl, which
// ComposableSingletons code constructs as (key, block, tracked); the real one is made by
// composableLambdaInstance(key, tracked, block). Every invocation is handed on to that instance.
package E0

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

class c_2(key: Int, block: Any, tracked: Boolean) : ComposableLambda by composableLambdaInstance(key, tracked, block)
