// Stands in for android-upload-service 4's HttpStack type (net.gotev.uploadservice.network, not served):
// the type of UploadServiceConfig.httpStack. The app makes no upload through it.
package net.gotev.uploadservice.network

interface HttpStack
