/*
 * Fetches ad topics from the platform TopicsManager and turns them into app-level TopicData
 * values. getTopics hands off to a private companion helper. The helper suspends the coroutine
 * until the platform callback resumes it. It then copies each returned topic's taxonomy version,
 * model version and id into a TopicsResult, in the platform's order. The request itself comes from
 * the overridable buildRequest, so subclasses can change what is sent.
 */
package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import compat.ResultCallback
import executor.CallbackExecutor
import kotlinx.coroutines.suspendCancellableCoroutine
import platform.PlatformService

abstract class TopicsFetcher (private val topicsManager: TopicsManager) : PlatformService() {
    open suspend fun getTopics(options: TopicsRequestOptions): TopicsResult {
        return fetchTopics(this, options)
    }

    private companion object {
        private suspend fun fetchTopics(fetcher: TopicsFetcher, options: TopicsRequestOptions): TopicsResult {
            val resultTopic = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
                fetcher.topicsManager.getTopics(fetcher.buildRequest(options), CallbackExecutor(1), ResultCallback(continuation))
            }

            // The list is presized to the topic count, and an empty response yields an empty
            // TopicsResult.
            val mapped = ArrayList<TopicData>(resultTopic.topics.size)
            for (topic in resultTopic.topics) {
                mapped.add(
                    TopicData(
                        taxonomyVersion = topic.taxonomyVersion,
                        modelVersion = topic.modelVersion,
                        topicId = topic.topicId
                    )
                )
            }
            return TopicsResult(mapped)
        }

    }


    open fun buildRequest(options: TopicsRequestOptions): GetTopicsRequest {
        return GetTopicsRequest.Builder()
            .setAdsSdkName("com.google.android.gms.ads")
            .build()
    }
}
