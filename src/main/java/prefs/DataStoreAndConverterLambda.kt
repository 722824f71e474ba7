/*
 * Runs one small job chosen by variant and casts receiver and argument to the types that job
 * expects, so a mismatched pairing fails with ClassCastException. Variant 0 builds a preferences
 * file path, 1 wraps a converter made by a registry's factory, and 2 fills an enum name table. All
 * later variants submit a request or result to the executor of a provider or encoder. These
 * submitting variants return Unit as soon as execute returns, without waiting for the work.
 */
package prefs

import android.content.Context
import codec.ConverterType
import conversion.ConverterRegistry
import conversion.ConverterWrapper
import conversion.EnumDescriptor
import conversion.EnumTable
import conversion.EnumTableBuilder
import execution.ProviderResultRunnable
import execution.TaskExecutorProvider
import java.io.File
import java.util.concurrent.Executor
import kotlin.reflect.KClass
import requests.CallbackRequest
import results.FailureData
import results.ResultData
import results.SuccessData
import app.reflect.RouteEncoder
import routing.RouteResultRunnable
import tasks.TaskRunnable

// Shared no-argument body; [variant] selects the work done with [receiver] and [argument].
class DataStoreAndConverterLambda(
    val variant: Int,
    val receiver: Any?,
    val argument: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (variant) {
            0 -> {
                val context = receiver as Context
                val name = (argument as NamedStore).name
                val fileName = name + ".preferences_pb"
                // applicationContext makes the path independent of which context was passed; a
                // store named settings maps to filesDir/datastore/settings.preferences_pb.
                File(context.applicationContext.filesDir, "datastore/" + fileName)
            }

            1 -> {
                // The cast checks only that factory is a one-argument function; its parameter and
                // result types are unchecked, so a mismatch shows up on the call or on the
                // ConverterType cast.
                @Suppress("UNCHECKED_CAST")
                val factory = (receiver as ConverterRegistry).factory as (KClass<*>) -> Any?
                ConverterWrapper(factory(argument as KClass<*>) as ConverterType?)
            }

            2 -> {
                val values = (receiver as EnumDescriptor).values
                val table: EnumTable = EnumTableBuilder(argument as String, values.size)
                // With no values the loop never runs and nameIndices is never assigned here.
                for (value in values) {
                    // The count is advanced and stored before any slot is written, so each value
                    // fills the slot at the new count.
                    val index = table.addedCount + 1
                    table.addedCount = index
                    val names = table.names
                    names[index] = value.name
                    table.optional[index] = false
                    table.elementData[index] = null
                    // Once the last name is in place, build the name-to-position lookup
                    if (index == table.elementCount - 1) {
                        // Built over every slot of names; if two slots share a name, the later
                        // position wins because each put overwrites the earlier one.
                        val lookup = HashMap<String, Int>()
                        for (position in names.indices) {
                            lookup[names[position]] = position
                        }
                        table.nameIndices = lookup
                    }
                }
                table
            }

            3 -> {
                val provider = receiver as TaskExecutorProvider
                val executor: Executor = provider.executor()
                val request = argument as CallbackRequest
                executor.execute(TaskRunnable(7, provider, request))
                Unit
            }

            4 -> {
                val provider = receiver as TaskExecutorProvider
                val executor: Executor = provider.executor()
                val data = argument as SuccessData
                executor.execute(ProviderResultRunnable(provider, data, 1))
                Unit
            }

            5 -> {
                val provider = receiver as TaskExecutorProvider
                val executor: Executor = provider.executor()
                val data = argument as FailureData
                executor.execute(TaskRunnable(9, provider, data))
                Unit
            }

            6 -> {
                val encoder = receiver as RouteEncoder
                val executor: Executor = encoder.executor()
                val request = argument as CallbackRequest
                executor.execute(TaskRunnable(10, encoder, request))
                Unit
            }

            7 -> {
                val encoder = receiver as RouteEncoder
                val executor: Executor = encoder.executor()
                val data = argument as SuccessData
                executor.execute(RouteResultRunnable(encoder, data, 1))
                Unit
            }

            8 -> {
                val encoder = receiver as RouteEncoder
                val executor: Executor = encoder.executor()
                val data = argument as FailureData
                executor.execute(TaskRunnable(12, encoder, data))
                Unit
            }

            else -> {
                // Every variant above 8, and any negative one, lands here, always reading receiver
                // as RouteEncoder and argument as ResultData.
                val encoder = receiver as RouteEncoder
                val executor: Executor = encoder.executor()
                val data = argument as ResultData
                executor.execute(TaskRunnable(13, encoder, data))
                Unit
            }
        }
    }
}
