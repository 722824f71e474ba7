package com.privolia.app.api

/** The name some view models use for api.ApiService. */
typealias ApiClient = api.ApiService
