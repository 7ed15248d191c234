package exhibitor

import app.event.BaseFragment

/**
 * Exhibitor Central's section for the booth's own page; while it is the current fragment of
 * WeldeTecActivity the toolbar shows the saved booth name (z_2 kind 25).
 */
class BoothFragment : BaseFragment()
