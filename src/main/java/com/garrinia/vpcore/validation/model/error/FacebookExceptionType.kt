package com.garrinia.vpcore.validation.model.error

/**
 * Why a Facebook login failed: the authentication itself, or a Facebook account not associated
 * with a member account that exists or does not.
 */
enum class FacebookExceptionType {
    FACEBOOK_AUTH_FAILURE,
    VP_ACCOUNT_EXIST_NO_ASSOCIATION_FB,
    VP_ACCOUNT_NO_EXIST_NO_ASSOCIATION_FB
}
