/*
 * Holds the recipient's name, phone number, two optional addresses, delivery notes and a message
 * flag for an order's delivery, mapped to and from JSON by Gson through the serialized names.
 */
package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so an absent JSON key stays null; Java
 * serialization of an instance also needs any non-null Address to be serializable.
 */
data class OrderDeliveryInformation(

	@field:SerializedName("firstName")
	val firstName: String? = null,

	@field:SerializedName("lastName")
	val lastName: String? = null,

	@field:SerializedName("phoneNumber")
	val phoneNumber: String? = null,

	@field:SerializedName("driveUpAddress")
	val driveUpAddress: Address? = null,

	@field:SerializedName("residentialAddress")
	val residentialAddress: Address? = null,

	@field:SerializedName("deliveryNotes")
	val deliveryNotes: String? = null,

	@field:SerializedName("isMessageToBeSent")
	val isMessageToBeSent: Boolean? = null
) : Serializable
