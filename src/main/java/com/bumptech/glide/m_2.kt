package com.bumptech.glide

/** Glide's RequestBuilder under the name the code casts to (any resource type). */
typealias m_2 = RequestBuilder<*>
