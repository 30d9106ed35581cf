/*
 * Holds the privacy policy and terms of service as two fixed English strings on a single shared
 * object, exposed both as constant fields and through getters. Each text is one heading line, then
 * sections where a short heading line and its paragraph are split by blank lines, so a viewer must
 * keep newlines for the layout to survive.
 */
package com.weldenia.presentation.info;

public final class LegalTexts {
    /**
     * A value of 0 marks the type as stable for Compose, so screens taking it as a parameter can
     * skip recomposition when it is unchanged.
     */
    public static final int $stable = 0;
    /**
     * The private constructor makes this the only instance; Kotlin-style callers reach the getters
     * through it.
     */
    public static final LegalTexts INSTANCE = new LegalTexts();

    /**
     * A compile-time constant, so Java code that reads the field directly gets the text copied
     * into its own class, and changing it there needs that code rebuilt too. Sections are split by
     * "\n\n", which a plain text view shows as blank lines; collapsing whitespace would merge
     * headings into paragraphs.
     */
    public static final String PRIVACY_POLICY = "Weldenia Privacy Policy\n\nEffective date: June 23, 2026\n\nThis Privacy Policy explains how Weldenia collects, uses, stores, and protects information when you use the Weldenia Android application.\n\nInformation we process\n\nWe process account information such as your username, email address, profile image, unique invite code, and authentication identifiers. We also process photos, captions, comments, reactions, friend relationships, selected recipients, voice messages, device notification tokens, app settings, and technical diagnostics needed to provide the service.\n\nHow information is used\n\nInformation is used to create and secure your account, connect mutual friends, deliver photos and voice messages to the recipients you choose, display widgets, send requested notifications, prevent abuse, diagnose errors, and improve reliability.\n\nSharing and storage\n\nYour private content is made available only to the recipients permitted by the service rules. Service providers may process data only when required to operate hosting, notifications, authentication, or media delivery. Weldenia does not sell personal information.\n\nPermissions\n\nCamera, microphone, media, and notification permissions are used only for the features you choose. Disabling a permission may disable the related feature. Voice messages cannot be sent to a user who has disabled voice messages.\n\nRetention and deletion\n\nWe retain information while your account is active and as needed for security, legal obligations, and service operation. You may request account deletion from the application. Deleted information may remain briefly in protected backups before routine removal.\n\nSecurity and children\n\nWe use reasonable technical and organizational safeguards, but no online system is completely secure. Weldenia is not directed to children under the minimum age required by applicable law.\n\nChanges\n\nWe may update this policy as Weldenia changes. The current English version is published in the application and on the Weldenia website.\n\nContact\n\nQuestions about privacy: contact@mail.example";

    /**
     * Same layout as the privacy text: title, then heading and paragraph pairs split by "\n\n".
     * The embedded quotes are escaped, so the text holds literal double quotes around the two
     * disclaimer phrases.
     */
    public static final String TERMS_OF_SERVICE = "Weldenia Terms of Service\n\nEffective date: June 23, 2026\n\nThese Terms govern your use of the Weldenia Android application and related services. By creating an account or using Weldenia, you agree to these Terms.\n\nYour account\n\nYou must provide accurate information, protect access to your account, and promptly report unauthorized use. You are responsible for activity performed through your account.\n\nAcceptable use\n\nYou may not use Weldenia to break the law, harass others, impersonate people, distribute malware, exploit the service, bypass access controls, scrape private data, or upload content that infringes another person's rights.\n\nYour content\n\nYou retain ownership of content you submit. You grant Weldenia the limited permission required to host, process, resize, transmit, and display that content to the audience you select and to operate features such as widgets, comments, reactions, and voice messages.\n\nPrivacy\n\nOur Privacy Policy explains how information is processed. You must respect the privacy and rights of other users.\n\nService availability\n\nWeldenia may change, suspend, or discontinue features for maintenance, security, legal, or operational reasons. We do not guarantee uninterrupted availability or that every device and launcher will behave identically.\n\nEnforcement and termination\n\nWe may remove content or restrict accounts that violate these Terms, create security risks, harm users, or expose Weldenia to legal liability. You may stop using Weldenia and request account deletion at any time.\n\nDisclaimers and liability\n\nWeldenia is provided on an \"as is\" and \"as available\" basis to the extent permitted by law. To the maximum extent permitted by applicable law, Weldenia is not liable for indirect, incidental, or consequential losses arising from use of the service.\n\nChanges\n\nWe may update these Terms. Continued use after an update means you accept the revised Terms. The current English version is published in the application and on the Weldenia website.\n\nContact\n\nQuestions about these Terms: contact@mail.example";

    private LegalTexts() {
    }

    /**
     * Returns the same string object as the field, so reference comparisons between the two hold.
     */
    public final String getPRIVACY_POLICY() {
        return PRIVACY_POLICY;
    }

    public final String getTERMS_OF_SERVICE() {
        return TERMS_OF_SERVICE;
    }
}
