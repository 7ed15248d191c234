package exhibitor

import app.event.BaseFragment

/**
 * Exhibitor Central's section for the booth's custom call-to-action buttons; while it is the current fragment of
 * WeldeTecActivity the toolbar shows the string CUSTOM_CTA (z_2 kind 25).
 */
class CustomCtaFragment : BaseFragment()
