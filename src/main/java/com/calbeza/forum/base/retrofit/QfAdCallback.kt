/*
 * Empty marker interface declaring no members for implementers to provide.
 */
package com.calbeza.forum.base.retrofit

interface QfAdCallback
