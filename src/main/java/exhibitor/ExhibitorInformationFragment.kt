package exhibitor

import app.event.BaseFragment

/**
 * Exhibitor Central's section for the booth's information (name, description, contacts); while it is the current fragment of
 * WeldeTecActivity the toolbar shows the string EXHIBITOR_INFORMATION (z_2 kind 25).
 */
class ExhibitorInformationFragment : BaseFragment()
