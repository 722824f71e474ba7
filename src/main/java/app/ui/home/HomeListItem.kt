package app.ui.home

// A card that the home screen lists: a Milestone or a QuickTask.
interface HomeListItem
