/*
 * Posts user feedback as JSON to the mobile feedback endpoint by packing the topic, email,
 * comments, postal code, store id and one phone entry into a FeedbackRequest. The request adds a
 * client-version header and marks its body as PI request data.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.FeedbackRequest
import com.dornerel.mcommerce.android.model.PhoneObject

class HandleUcaFeedback @JvmOverloads constructor(
	delegate: NWHandlerBaseNetworkModule.Delegate<String>?,
	private val topic: String,
	private val email: String,
	private val comments: String,
	private val hhId: String? = null,
	private val phoneNumber: String? = null,
	private val clubCardNumber: String? = null,
	private val postalCode: String? = null,
	private val storeId: String
) : UCAHandlerBase<String>(delegate) {

	init {
		isExpectingAck = false
	}

	override fun getResponseType(): Class<String> = String::class.java

	override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

	override fun getRequestData(): String? {
		val phoneObject = PhoneObject()
		phoneObject.number = phoneNumber

		// The phone list always holds exactly one entry, even when phoneNumber is null.
		val phoneObjects = ArrayList<PhoneObject>().apply { add(phoneObject) }
		val feedBackRequest = FeedbackRequest().apply {
			this.comments = this@HandleUcaFeedback.comments
			this.topic = this@HandleUcaFeedback.topic
			this.email = this@HandleUcaFeedback.email
			// The club card field is filled only when hhId is non-empty, and it then joins the
			// club card number and the household id, e.g. "123, HHID: 456". Otherwise the field is
			// left unset.
			if (!this@HandleUcaFeedback.hhId.isNullOrEmpty()) this.clubCardNumber = "${this@HandleUcaFeedback.clubCardNumber}, HHID: ${this@HandleUcaFeedback.hhId}"
			this.postalCode = this@HandleUcaFeedback.postalCode
			this.storeId = this@HandleUcaFeedback.storeId
			this.phone = phoneObjects
		}

		return Gson().toJson(feedBackRequest)
	}

	override fun getHeaders() = super.getHeaders().toMutableList().apply {
		add(X_SWY_CLIENT_VERSION to "11.19.0")
	}

	override fun getEndPoint() = "/feedback/mobile"

	override fun getService(): Int = UCA_SERVICES
	
	override fun isPIRequestData() = true

}

const val X_SWY_CLIENT_VERSION = "x-swy-client-version"
