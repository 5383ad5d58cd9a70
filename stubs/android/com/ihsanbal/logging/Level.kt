/* Stand-in for com.ihsanbal.logging (LoggingInterceptor), which the registry does not serve. */
package com.ihsanbal.logging

enum class Level { NONE, BASIC, HEADERS, BODY }
