// Stands in for android-upload-service 4's OkHttpStack (net.gotev.uploadservice.okhttp, not served):
// an HttpStack over the served OkHttp client.
package net.gotev.uploadservice.okhttp

import net.gotev.uploadservice.network.HttpStack
import okhttp3.OkHttpClient

class OkHttpStack(private val client: OkHttpClient = OkHttpClient()) : HttpStack
