package com.torritra.models.dorteRex

/**
 * The exhibitor tags of the event; the app only stores the answer locally.
 */
class ExhibitorTagListResponse
