package com.belmerix.network.model

/**
 * Event record of the old POCT event upload, which sends nothing yet.
 */
class Event
