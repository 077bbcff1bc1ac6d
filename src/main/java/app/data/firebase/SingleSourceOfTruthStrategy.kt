/*
 * Turns Firebase Realtime Database listeners into flows, and runs network-then-local-store
 * pipelines that report each step as a Resource. The listener helpers register a listener when
 * collection starts and remove it when the flow closes. The pipeline helpers do three things in
 * order. They emit an optional Loading, run one or more network calls, and on success save the
 * result before streaming the local query. Otherwise they emit the error. The multi-call variants
 * run each call through resultFlowNoCache and combine the results. retryIO adds backoff retries
 * around any such call.
 */
package app.data.firebase

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Query
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.io.IOException

/**
 * Because T is reified, the cast is checked at runtime and throws ClassCastException when any is
 * not a T.
 */
inline fun <reified T> cast(any: Any): T {
    return any as T
}

/**
 * Each collection attaches its own listener. Every snapshot is mapped by onDataChange and offered
 * to the channel, so collectors see the current value and then each later change.
 */
inline fun <A> getFirebaseData(
    reference: DatabaseReference,
    crossinline onDataChange: (DataSnapshot) -> Resource<A>
): Flow<Resource<A>> = callbackFlow {
    val listener = object : ValueEventListener {
        override fun onCancelled(error: DatabaseError) {
            // Closing with the exception makes collectors fail with the database error instead of
            // completing normally.
            this@callbackFlow.close(error.toException())
        }

        override fun onDataChange(snapshot: DataSnapshot) {
            offer(onDataChange.invoke(snapshot))
        }
    }
    reference.addValueEventListener(listener)
    // awaitClose keeps the producer suspended until the channel closes or the collector cancels.
    // callbackFlow throws IllegalStateException without it, and the listener would never be
    // removed.
    awaitClose {
        reference.removeEventListener(listener)
    }
}


/**
 * Same behaviour as the overload above, but for any Query, such as an ordered or limited one. A
 * DatabaseReference argument resolves to the more specific overload.
 */
inline fun <A> getFirebaseData(
    reference: Query,
    crossinline onDataChange: (DataSnapshot) -> Resource<A>
): Flow<Resource<A>> {
    return callbackFlow {
        val listener = object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
                this@callbackFlow.close(error.toException())
            }

            override fun onDataChange(snapshot: DataSnapshot) {
                offer(onDataChange.invoke(snapshot))
            }
        }
        reference.addValueEventListener(listener)
        awaitClose {
            reference.removeEventListener(
                listener
            )
        }
    }
}


/**
 * Maps child additions, changes and removals through the matching callback. Each event becomes one
 * offered state.
 */
fun <A> getFirebaseDataItem(
    reference: Query,
    onChildAdded: (DataSnapshot) -> ApiState<A>,
    onChildRemoved: (DataSnapshot) -> ApiState<A>,
    onChildChanged: (DataSnapshot) -> ApiState<A>
): Flow<ApiState<A>> {
    return callbackFlow {
        val listener = object : ChildEventListener {
            override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                offer(onChildAdded.invoke(snapshot))
            }

            override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
                offer(onChildChanged.invoke(snapshot))
            }

            override fun onChildRemoved(snapshot: DataSnapshot) {
                offer(onChildRemoved.invoke(snapshot))
            }

            // Moves emit nothing, so reorderings of children never reach collectors.
            override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {
            }

            override fun onCancelled(error: DatabaseError) {
                this@callbackFlow.close(error.toException())
            }

        }
        reference.addChildEventListener(listener)
        awaitClose {
            reference.removeEventListener(
                listener
            )
        }
    }

}

/**
 * Rebuilds the first Error among results with type T. Callers must pass at least one Error,
 * because with none the cast of null throws.
 */
fun <T> getFirstResultFailure(vararg results: Resource<*>): Resource.Error<T> {
    val failure = results.firstOrNull { it is Resource.Error<*> } as Resource.Error<*>
    return Resource.Error(failure.errorId, failure.message, failure.code, failure.errors, failure.title)
}

fun <R, T1, T2> resultCombineFlow(
    databaseQuery: () -> Flow<Resource<R>>,
    saveCallResult: suspend (T1, T2) -> Unit,
    networkCallFirst: suspend () -> Resource<T1>,
    networkCallSecond: suspend () -> Resource<T2>,
    emitLoading: Boolean = true
): Flow<Resource<R>> {
    return flow {
        if (emitLoading) {
            emit(Resource.Loading()) // Dispatch a loading event
        }
        // The local query is created here but only collected after both network results are saved.
        val data = databaseQuery()
        // Empty local states are dropped, so collectors see data only once the store has
        // something.
        val disk = data.filter { it !is Resource.Empty }

        val networkFlows = listOf<Flow<Resource<*>>>(
            resultFlowNoCache(networkCallFirst),
            resultFlowNoCache(networkCallSecond)
        )

        // combine waits until every call's flow has emitted once. Each resultFlowNoCache emits at
        // most one value, so this block normally runs a single time, with the results in call
        // order.
        combine(networkFlows) { it }
            .collect {
                val successes = it.filterIsInstance<Resource.Success<*>>()
                // Two successes means both calls succeeded. Only then do successes[0] and successes[1]
                // line up with the first and second call.
                if (successes.size > 1) {
                    // Example: results [Success(a), Success(b)] save (a, b). Results [Success(a),
                    // Error(e)] skip this branch and emit e. Results [Success(a), Empty] emit
                    // Empty.
                    val serverCall1 = (successes[0] as? Resource.Success<T1>)?.data
                    val serverCall2 = (successes[1] as? Resource.Success<T2>)?.data
                    requireNotNull(serverCall1)
                    requireNotNull(serverCall2)
                    saveCallResult(serverCall1, serverCall2)
                    // emitAll suspends inside collect and forwards local results for as long as
                    // that flow runs.
                    emitAll(disk)
                } else if (it.any { r -> r is Resource.Error<*> }) {
                    emit(getFirstResultFailure(*it))
                } else {
                    emit(Resource.Empty())
                }
            }
    }.flowOn(Dispatchers.IO)
}

/**
 * Same pattern for three calls. All three must succeed (more than two successes) before anything
 * is saved. The local values are wrapped in Success without filtering out any state.
 */
fun <R, T1, T2, T3> resultCombineFlow(
    databaseQuery: () -> Flow<R>,
    saveCallResult: suspend (T1, T2, T3) -> Unit,
    networkCallFirst: suspend () -> Resource<T1>,
    networkCallSecond: suspend () -> Resource<T2>,
    networkCallThird: suspend () -> Resource<T3>,
    emitLoading: Boolean = true
): Flow<Resource<R>> {
    return flow {
        if (emitLoading) {
            emit(Resource.Loading()) // Dispatch a loading event
        }
        val flowData = databaseQuery()
        val source = flowData.map { Resource.Success(it) }

        combine(
            listOf<Flow<Resource<*>>>(
                resultFlowNoCache(networkCallFirst),
                resultFlowNoCache(networkCallSecond),
                resultFlowNoCache(networkCallThird)
            )
        ) { it }
            .collect { states ->
                val successStates = states.filterIsInstance<Resource.Success<*>>()
                if (successStates.size > 2) {
                    val first = (successStates[0] as? Resource.Success<T1>)?.data
                    val second = (successStates[1] as? Resource.Success<T2>)?.data
                    val third = (successStates[2] as? Resource.Success<T3>)?.data
                    requireNotNull(first)
                    requireNotNull(second)
                    requireNotNull(third)
                    saveCallResult(
                        first,
                        second,
                        third
                    )
                    emitAll(source)
                } else if (states.any { r -> r is Resource.Error<*> }) {
                    emit(getFirstResultFailure(*states))
                } else {
                    emit(Resource.Empty())
                }
            }
    }.flowOn(Dispatchers.IO)
}

/**
 * Emits one array of results once every call has produced a value. A call returning a state other
 * than Empty, Success or Error makes its flow emit nothing, so combine never emits.
 */
fun <A> resultCombineFlowsNotCached(vararg networkCalls: suspend () -> Resource<A>): Flow<Array<Resource<A>>> {
    val mappedFlows = networkCalls.map { coroutineFun ->
        resultFlowNoCache(coroutineFun)
    }
    return combine(flows = mappedFlows) { states -> states }
}

/**
 * Runs the network call once. On success it saves the data and then streams the local query
 * wrapped in Success. A null success payload throws at the !! assertion.
 */
fun <T, A> resultFlow(
    databaseQuery: () -> Flow<T>,
    networkCall: suspend () -> Resource<A>,
    saveCallResult: suspend (A) -> Unit,
    emitLoading: Boolean = true
): Flow<Resource<T>> {
    return flow {
        if (emitLoading) {
            emit(Resource.Loading()) // Dispatch a loading event
        }

        val sourceFlow = databaseQuery().map { Resource.Success(it) }
        val server: Resource<A> = networkCall()
        when (server) {
            is Resource.Success -> {
                saveCallResult(server.data!!)
                emitAll(sourceFlow)
            }
            is Resource.Error -> {
                // The error is rebuilt field by field so an Error of A can be emitted as a
                // Resource of T.
                emit(Resource.Error(server.errorId, server.message, server.code, server.errors, server.title))
            }
            else -> {}
        }
    }.flowOn(Dispatchers.IO)
}

/**
 * Variant without a local query: after saving, it emits the network data itself. Loading is off by
 * default here.
 */
fun <A> resultFlow(
    networkCall: suspend () -> Resource<A>,
    saveCallResult: suspend (A) -> Unit,
    emitLoading: Boolean = false
): Flow<Resource<A>> {
    return flow {
        if (emitLoading) {
            emit(Resource.Loading()) // Dispatch a loading event
        }
        val server: Resource<A> = networkCall()
        when (server) {
            is Resource.Success<A> -> {
                saveCallResult(server.data!!)
                emit(Resource.Success<A>(server.data!!))
            }
            is Resource.Error -> {
                emit(Resource.Error(server.errorId, server.message, server.code, server.errors, server.title))
            }
            else -> {}
        }
    }.flowOn(Dispatchers.IO)
}

/**
 * Re-emits the network result as a fresh Resource of the same kind. Other states, such as Loading,
 * produce no emission.
 */
fun <A> resultFlowNoCache(networkCall: suspend () -> Resource<A>, emitLoading: Boolean = false): Flow<Resource<A>> {
    return flow {
        if (emitLoading) {
            emit(Resource.Loading()) // Dispatch a loading event
        }
        val server: Resource<A> = networkCall()
        when (server) {
            is Resource.Empty -> {
                emit(Resource.Empty())
            }
            is Resource.Success<A> -> {
                emit(Resource.Success<A>(server.data!!))
            }
            is Resource.Error -> {
                emit(Resource.Error(server.errorId, server.message, server.code, server.errors, server.title))
            }
            else -> {}
        }
    }.flowOn(Dispatchers.IO)
}

/**
 * LiveData form of resultFlow. Loading is always emitted first. On success, emitSource switches
 * observers to the local LiveData mapped to Success, so later local updates keep flowing.
 */
fun <T, A> resultLiveData(
    databaseQuery: () -> LiveData<T>,
    networkCall: suspend () -> Resource<A>,
    saveCallResult: suspend (A) -> Unit
): LiveData<Resource<T>> = liveData(Dispatchers.IO) {
    emit(Resource.Loading())
    val source: LiveData<Resource<T>> = databaseQuery().map { Resource.Success(it) }
    val server = networkCall()
    when (server) {
        is Resource.Success -> {
            saveCallResult(server.data!!)
            emitSource(source)
        }
        is Resource.Error -> {
            emit(Resource.Error(server.errorId, server.message, server.code, server.errors, server.title))
        }
        else -> {}
    }
}


/**
 * Emits whatever the call returns, including Error or Empty, unchanged after Loading.
 */
fun <T> resultLiveDataNoCache(networkCall: suspend () -> Resource<T>): LiveData<Resource<T>> = liveData(Dispatchers.IO) {
    emit(Resource.Loading())
    emit(networkCall())
}


/**
 * Saves only a Success payload. Errors and other states are ignored, and nothing is returned to
 * the caller.
 */
suspend fun <T> resultNoLiveData(
    networkCall: suspend () -> Resource<T>,
    saveCallResult: suspend (T) -> Unit
) {
    return withContext(Dispatchers.IO) {
        val server = networkCall()
        if (server is Resource.Success) {
            saveCallResult(server.data!!)
        }
    }
}

/**
 * Makes times-1 guarded attempts and returns at once on Success or Empty. An Error result or an
 * IOException waits and retries. Other exceptions propagate immediately. When times is 1 or less,
 * only the final unguarded call runs.
 */
suspend inline fun <T> retryIO(
    times: Int = 3,
    initialDelay: Long = 100,
    maxDelay: Long = 1000,
    factor: Double = 2.0,
    block: suspend () -> Resource<T>
): Resource<T> {
    var currentDelay = initialDelay
    repeat(times - 1) {
        try {
            val fO = block()
            if (fO is Resource.Success<T>) {
                return fO
            }
            if(fO is Resource.Empty<T>){
                return fO
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The delay follows every failed guarded attempt, including the last one before the final
        // call.
        kotlinx.coroutines.delay(currentDelay)
        // With the defaults the delays are 100 and then 200 ms before the third, final call. With
        // times = 6 they would be 100, 200, 400, 800 and then 1000, since 1600 is capped at
        // maxDelay.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    // The last attempt is unguarded, so its result is returned whatever it is and its exceptions
    // reach the caller.
    return block()
}
