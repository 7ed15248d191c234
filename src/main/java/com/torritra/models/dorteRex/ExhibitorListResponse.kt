package com.torritra.models.dorteRex

/**
 * A page of exhibitors (booths); the app only stores the answer locally.
 */
class ExhibitorListResponse
