/*
 * Consumes a fixed ingredient layout in the player's open menu and resets progress state. When the
 * player-variable flag LianGu is off and menu slot 8 holds XUE_DI_ZI_GU_GU_FANG, execute requires
 * an exact arrangement in slots 0–7. It then copies each ingredient carrying one of two
 * enchantments into slot 10–17, empties slots 0–7 and resets counters. Every menu read goes
 * through the MenuAccessor in the player's containerMenu. A non-player entity or another menu
 * reads as ItemStack.EMPTY, or as 0 through getAmountInGUISlot. Besides the menu, the code writes
 * the PLAYER_VARIABLES attachment (LianGuJinDu, lg_ke, GuFang), two scoreboard objectives and a
 * short LGKE effect.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Has no fields; all state it reads or writes lives in the player's menu, the player attachment
 * and the world scoreboard.
 */
public class XueDiZiGuGuFang1Procedure {
	/**
	 * Runs the whole check-and-consume sequence in one call. The world argument is used only to
	 * look up the two enchantments through its registry access, and everything else is read from
	 * or written to the entity.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any attachment or menu read.
		if (entity == null)
			return;
		// Gate: skip when LianGu is already true, and require XUE_DI_ZI_GU_GU_FANG in slot 8.
		// getData is called on the entity before the Player check. Slot 8 is only read and is
		// never cleared below, so its item stays in place after a successful run.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) && (entity instanceof Player _plrCldCon0
				&& _plrCldCon0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.XUE_DI_ZI_GU_GU_FANG.get()) {
			// Exact layout: slot 0 holds exactly one CANYUEXUEYI, slots 1 and 2 each hold exactly
			// one XUEYINGU, and slots 3 to 7 are empty. Empty is tested both by item (air) and by
			// count 0. A stack of 2 XUEYINGU in slot 1, or any item in slot 5, fails the whole
			// test and nothing below runs.
			if (((entity instanceof Player _plrCldCon1 && _plrCldCon1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
					? _menu.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.CANYUEXUEYI.get()
					&& getAmountInGUISlot(entity, 0) == 1)
					&& ((entity instanceof Player _plrCldCon2
							&& _plrCldCon2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(1).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEYINGU.get()
							&& getAmountInGUISlot(entity, 1) == 1)
					&& ((entity instanceof Player _plrCldCon3
							&& _plrCldCon3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(2).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.XUEYINGU.get()
							&& getAmountInGUISlot(entity, 2) == 1)
					&& ((entity instanceof Player _plrCldCon4
							&& _plrCldCon4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(3).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 3) == 0)
					&& ((entity instanceof Player _plrCldCon5
							&& _plrCldCon5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(4).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 4) == 0)
					&& ((entity instanceof Player _plrCldCon6
							&& _plrCldCon6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(5).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 5) == 0)
					&& ((entity instanceof Player _plrCldCon7
							&& _plrCldCon7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(6).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 6) == 0)
					&& ((entity instanceof Player _plrCldCon8
							&& _plrCldCon8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(7).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 7) == 0)) {
				// Slot 0 is kept when its stack has veldenia:ben_ming_gu or
				// veldenia:lian_gu_shi_bao_liu at any nonzero level; the "? 1 : 0) == 1" wrapping
				// is just a test of level != 0. getOrThrow throws when a key is not in the
				// enchantment registry, so both enchantments must be registered or the call fails
				// here, after the layout check has passed.
				if (((((entity instanceof Player _plrCldCon9
						&& _plrCldCon9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
												Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1)
						|| ((((entity instanceof Player _plrCldCon10
								&& _plrCldCon10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(0).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								? 1
								: 0) == 1))
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiSlots) {
						// The stack is copied so slot 10 receives its own ItemStack instead of
						// sharing the one still held by slot 0.
						ItemStack _setstack = (entity instanceof Player _plrCldCon11
								&& _plrCldCon11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(0).getItem()
										: ItemStack.EMPTY).copy();
						// The count is read from slot 0 again through getAmountInGUISlot. The
						// layout check fixed it at 1, so one enchanted CANYUEXUEYI becomes a
						// count-1 copy.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever already sits in slot 10 is given back to the player's inventory
						// before being overwritten, so an item there is not lost when the copy
						// replaces it.
						_player.getInventory().placeItemBackInInventory(_guiSlots.getSlots().get(10).getItem().copy());
						// Kept ingredient i goes to slot 10 + i; the blocks below repeat this for
						// slots 1–7 into slots 11–17.
						_guiSlots.getSlots().get(10).set(_setstack);
						// Notifies the menu's listeners of the changed slots right after each
						// keep.
						_player.containerMenu.broadcastChanges();
					}
				// Same enchantment test for slot 1 (one XUEYINGU); a match is kept into slot 11.
				if (((((entity instanceof Player _plrCldCon12
						&& _plrCldCon12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(1).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
												Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1)
						|| ((((entity instanceof Player _plrCldCon13
								&& _plrCldCon13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(1).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								? 1
								: 0) == 1))
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiSlots) {
						ItemStack _setstack = (entity instanceof Player _plrCldCon14
								&& _plrCldCon14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(1).getItem()
										: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// The previous contents of slot 11 go back to the inventory in the same
						// way before replacement.
						_player.getInventory().placeItemBackInInventory(_guiSlots.getSlots().get(11).getItem().copy());
						_guiSlots.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				// Same test for slot 2 (the second XUEYINGU); a match is kept into slot 12.
				if (((((entity instanceof Player _plrCldCon15
						&& _plrCldCon15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
												Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1)
						|| ((((entity instanceof Player _plrCldCon16
								&& _plrCldCon16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(2).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								? 1
								: 0) == 1))
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiSlots) {
						ItemStack _setstack = (entity instanceof Player _plrCldCon17
								&& _plrCldCon17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(2).getItem()
										: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_player.getInventory().placeItemBackInInventory(_guiSlots.getSlots().get(12).getItem().copy());
						_guiSlots.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				// Slots 3 to 7 were required to be empty above, yet each still runs the same test
				// against the stack that passed that check, keeping into slots 13 to 17.
				if (((((entity instanceof Player _plrCldCon18
						&& _plrCldCon18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
												Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1)
						|| ((((entity instanceof Player _plrCldCon19
								&& _plrCldCon19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(3).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								? 1
								: 0) == 1))
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiSlots) {
						ItemStack _setstack = (entity instanceof Player _plrCldCon20
								&& _plrCldCon20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(3).getItem()
										: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory(_guiSlots.getSlots().get(13).getItem().copy());
						_guiSlots.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				// Slot 4 follows the same pattern into slot 14.
				if (((((entity instanceof Player _plrCldCon21
						&& _plrCldCon21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
												Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1)
						|| ((((entity instanceof Player _plrCldCon22
								&& _plrCldCon22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								? 1
								: 0) == 1))
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiSlots) {
						ItemStack _setstack = (entity instanceof Player _plrCldCon23
								&& _plrCldCon23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(4).getItem()
										: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(_guiSlots.getSlots().get(14).getItem().copy());
						_guiSlots.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				// Slot 5 follows the same pattern into slot 15.
				if (((((entity instanceof Player _plrCldCon24
						&& _plrCldCon24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
												Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1)
						|| ((((entity instanceof Player _plrCldCon25
								&& _plrCldCon25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(5).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								? 1
								: 0) == 1))
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiSlots) {
						ItemStack _setstack = (entity instanceof Player _plrCldCon26
								&& _plrCldCon26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(5).getItem()
										: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(_guiSlots.getSlots().get(15).getItem().copy());
						_guiSlots.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				// Slot 6 follows the same pattern into slot 16.
				if (((((entity instanceof Player _plrCldCon27
						&& _plrCldCon27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
												Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1)
						|| ((((entity instanceof Player _plrCldCon28
								&& _plrCldCon28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(6).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								? 1
								: 0) == 1))
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiSlots) {
						ItemStack _setstack = (entity instanceof Player _plrCldCon29
								&& _plrCldCon29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(6).getItem()
										: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(_guiSlots.getSlots().get(16).getItem().copy());
						_guiSlots.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				// Slot 7 follows the same pattern into slot 17.
				if (((((entity instanceof Player _plrCldCon30
						&& _plrCldCon30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
										.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(
												Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
						? 1
						: 0) == 1)
						|| ((((entity instanceof Player _plrCldCon31
								&& _plrCldCon31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(7).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
								? 1
								: 0) == 1))
					if (entity instanceof Player _player
							&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiSlots) {
						ItemStack _setstack = (entity instanceof Player _plrCldCon32
								&& _plrCldCon32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(7).getItem()
										: ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory(_guiSlots.getSlots().get(17).getItem().copy());
						_guiSlots.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				// Consumes the layout. Slots 0–7 are set to EMPTY only after every keep branch has
				// copied from them, because clearing first would leave those copies empty. Slot 8
				// and slots 10–17 are not touched here.
				if (entity instanceof Player _player
						&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _guiSlots0) {
					{
						ItemStack _setstack = ItemStack.EMPTY;
						_guiSlots0.getSlots().get(0).set(_setstack);
					}
					{
						ItemStack _setstack = ItemStack.EMPTY;
						_guiSlots0.getSlots().get(1).set(_setstack);
					}
					{
						ItemStack _setstack = ItemStack.EMPTY;
						_guiSlots0.getSlots().get(2).set(_setstack);
					}
					{
						ItemStack _setstack = ItemStack.EMPTY;
						_guiSlots0.getSlots().get(3).set(_setstack);
					}
					{
						ItemStack _setstack = ItemStack.EMPTY;
						_guiSlots0.getSlots().get(4).set(_setstack);
					}
					{
						ItemStack _setstack = ItemStack.EMPTY;
						_guiSlots0.getSlots().get(5).set(_setstack);
					}
					{
						ItemStack _setstack = ItemStack.EMPTY;
						_guiSlots0.getSlots().get(6).set(_setstack);
					}
					{
						ItemStack _setstack = ItemStack.EMPTY;
						_guiSlots0.getSlots().get(7).set(_setstack);
					}
					// A single broadcast covers all eight clears.
					_player.containerMenu.broadcastChanges();
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// Both counters live on the world scoreboard under fixed objective names and
					// are created on demand. An objective that already exists keeps its criteria
					// and display settings.
					Objective _so = _sc.getObjective("中途加材料1");
					if (_so == null) {
						// New objective: dummy criteria, so no game statistic changes it, integer
						// render type, auto-updating display and a null number format.
						_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// The score is keyed by the entity's scoreboard name through forNameOnly and
					// is created if absent, so the reset to 0 works for a player who never had an
					// entry.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// Second counter, created and reset to 0 in the same way.
					Objective _so = _sc.getObjective("中途加材料2");
					if (_so == null) {
						_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					Entity _ent = entity;
					// Progress value LianGuJinDu restarts at 0. Each attachment write here is
					// followed by markSyncDirty on the same attachment.
					_ent.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
					_ent.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				{
					double _setval = 0;
					// lg_ke restarts at 0.
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				{
					// GuFang is set to the fixed value 415 for this layout.
					double _setval = 415;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// The effect is added only when the level is not client-side. The arguments give a
				// duration of 2 ticks, amplifier 1 (effect level II), not ambient, and not
				// visible.
				if (entity instanceof LivingEntity _livEnt && !_livEnt.level().isClientSide())
					_livEnt.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the stack size in menu slot sltid of the open MenuAccessor menu. The layout check
	 * uses it for exact counts, and the keep branches use it to size their copies.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _stk = _menu.getSlots().get(sltid).getItem();
			// A null stack reads as 0 instead of throwing.
			return _stk != null ? _stk.getCount() : 0;
		}
		// A non-player entity, or a player with another menu open, counts as 0, matching the
		// ItemStack.EMPTY fallback of the inline item reads.
		return 0;
	}
}
