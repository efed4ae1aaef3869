/*
 * Consumes a recipe laid out in a custom menu. It fires when the player's LianGu flag is off, slot
 * 8 holds HUN_BAO_GU_GU_FANG, slots 0–2 each hold exactly one GUILIANGU and slots 3–7 are empty.
 * Inputs with either of two mod enchantments are first copied to output slot 10 + i, and then
 * input slots 0–7 are emptied. After that, two scoreboard objectives are zeroed for the player,
 * three synced player variables are reset or set, and a brief effect is applied on the server.
 * Every slot read and write requires the entity to be a Player whose open container menu
 * implements MenuAccessor; getAmountInGUISlot supplies the stack counts.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds no state between calls: each call reads the open menu and the player's attached variables
 * fresh.
 */
public class HunBaoGuGuFang1Procedure {
	/**
	 * Nothing is returned. When the recipe does not match, the call changes nothing. world is used
	 * only to reach the enchantment registry, and entity must be the player viewing the menu.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Must come before getData below, which is called on the entity itself.
		if (entity == null)
			return;
		// While LianGu is true the whole procedure does nothing, even with a valid layout.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// Each slot read falls back to ItemStack.EMPTY when the entity has no MenuAccessor
			// menu open. EMPTY's item is air, so the slot 8 test then fails and nothing runs.
			// Slots 0–2 need a count of exactly 1, so a stack of two GUILIANGU fails. Slots 3–7
			// pass only as air with count 0, which means they must be empty.
			if ((((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp8
					? _mp8.getSlots().get((Integer) 8).getItem()
					: ItemStack.EMPTY)).getItem() == VeldeniaModItems.HUN_BAO_GU_GU_FANG.get()
					&& (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp0
							? _mp0.getSlots().get((Integer) 0).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUILIANGU.get()
							&& (getAmountInGUISlot(entity, 0) == 1))
					&& (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp1
							? _mp1.getSlots().get((Integer) 1).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUILIANGU.get()
							&& (getAmountInGUISlot(entity, 1) == 1))
					&& (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp2
							? _mp2.getSlots().get((Integer) 2).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUILIANGU.get()
							&& (getAmountInGUISlot(entity, 2) == 1))
					&& (((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp3
							? _mp3.getSlots().get((Integer) 3).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
							&& (getAmountInGUISlot(entity, 3) == 0))
					&& (((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp4
							? _mp4.getSlots().get((Integer) 4).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
							&& (getAmountInGUISlot(entity, 4) == 0))
					&& (((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp5
							? _mp5.getSlots().get((Integer) 5).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
							&& (getAmountInGUISlot(entity, 5) == 0))
					&& (((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp6
							? _mp6.getSlots().get((Integer) 6).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
							&& (getAmountInGUISlot(entity, 6) == 0))
					&& (((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp7
							? _mp7.getSlots().get((Integer) 7).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
							&& (getAmountInGUISlot(entity, 7) == 0)))) {
				// Slot 0 is kept if its stack has a non-zero level of ben_ming_gu or
				// lian_gu_shi_bao_liu. For example, level 2 gives 2 != 0, so 1 == 1 and the copy
				// runs. Both lookups use getOrThrow, so an enchantment key missing from the
				// registry throws instead of reading as level 0.
				if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp0
						? _mp0.getSlots().get((Integer) 0).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp0
								? _mp0.getSlots().get((Integer) 0).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					// The menu is re-matched here because the pattern variables from the condition
					// above are out of scope.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						// Captures whatever already sits in output slot 10 before it is
						// overwritten, so it can be returned to the player.
						ItemStack _prev = _menu.getSlots().get(10).getItem();
						// The copy takes its count from slot 0, which the recipe check fixed at 1.
						// The copy must be made here because slot 0 is set to EMPTY further down.
						_menu.getSlots().get(10).set(((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp8
								? _mp8.getSlots().get((Integer) 0).getItem()
								: ItemStack.EMPTY)).copy().copyWithCount(getAmountInGUISlot(entity, 0)));
						// The previous output stack goes back into the player's inventory instead
						// of being overwritten.
						_player.getInventory().placeItemBackInInventory(_prev);
						// Pushes the changed slot contents to the client; without this the client
						// view would stay stale.
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same rule as slot 0, applied to input slot 1 with output slot 11.
				if ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp1
						? _mp1.getSlots().get((Integer) 1).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp1
								? _mp1.getSlots().get((Integer) 1).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					// Identical swap pattern: capture slot 11, write the copy, return the old
					// stack, then broadcast.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _prev = _menu.getSlots().get(11).getItem();
						_menu.getSlots().get(11).set(((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp8
								? _mp8.getSlots().get((Integer) 1).getItem()
								: ItemStack.EMPTY)).copy().copyWithCount(getAmountInGUISlot(entity, 1)));
						_player.getInventory().placeItemBackInInventory(_prev);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Same rule for input slot 2 and output slot 12.
				if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp2
						? _mp2.getSlots().get((Integer) 2).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp2
								? _mp2.getSlots().get((Integer) 2).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						ItemStack _prev = _menu.getSlots().get(12).getItem();
						_menu.getSlots().get(12).set(((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp8
								? _mp8.getSlots().get((Integer) 2).getItem()
								: ItemStack.EMPTY)).copy().copyWithCount(getAmountInGUISlot(entity, 2)));
						_player.getInventory().placeItemBackInInventory(_prev);
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input slot 3 maps to output slot 13 under the same enchantment test.
				if ((((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp3
						? _mp3.getSlots().get((Integer) 3).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp3
								? _mp3.getSlots().get((Integer) 3).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					// For slots 13–17 the target is set directly; its previous stack is not
					// captured first.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(13).set(((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp8
								? _mp8.getSlots().get((Integer) 3).getItem()
								: ItemStack.EMPTY)).copy().copyWithCount(getAmountInGUISlot(entity, 3)));
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input slot 4 maps to output slot 14.
				if ((((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp4
						? _mp4.getSlots().get((Integer) 4).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp4
								? _mp4.getSlots().get((Integer) 4).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(14).set(((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp8
								? _mp8.getSlots().get((Integer) 4).getItem()
								: ItemStack.EMPTY)).copy().copyWithCount(getAmountInGUISlot(entity, 4)));
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input slot 5 maps to output slot 15.
				if ((((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp5
						? _mp5.getSlots().get((Integer) 5).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp5
								? _mp5.getSlots().get((Integer) 5).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(15).set(((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp8
								? _mp8.getSlots().get((Integer) 5).getItem()
								: ItemStack.EMPTY)).copy().copyWithCount(getAmountInGUISlot(entity, 5)));
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input slot 6 maps to output slot 16.
				if ((((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp6
						? _mp6.getSlots().get((Integer) 6).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp6
								? _mp6.getSlots().get((Integer) 6).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(16).set(((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp8
								? _mp8.getSlots().get((Integer) 6).getItem()
								: ItemStack.EMPTY)).copy().copyWithCount(getAmountInGUISlot(entity, 6)));
						_player.containerMenu.broadcastChanges();
					}
				}
				// Input slot 7 maps to output slot 17, the last pair in the 0–7 to 10–17 mapping.
				if ((((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp7
						? _mp7.getSlots().get((Integer) 7).getItem()
						: ItemStack.EMPTY)
						.getEnchantmentLevel(
								(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
						|| (((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp7
								? _mp7.getSlots().get((Integer) 7).getItem()
								: ItemStack.EMPTY)
								.getEnchantmentLevel(
										(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1 : 0) == 1) {
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(17).set(((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp8
								? _mp8.getSlots().get((Integer) 7).getItem()
								: ItemStack.EMPTY)).copy().copyWithCount(getAmountInGUISlot(entity, 7)));
						_player.containerMenu.broadcastChanges();
					}
				}
				// This must run after every copy above, because each copy reads from slots 0–7;
				// clearing first would copy empty stacks. Slot 8 is not cleared here, so the
				// HUN_BAO_GU_GU_FANG item stays in place.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					_menu.getSlots().get(0).set(ItemStack.EMPTY);
					_menu.getSlots().get(1).set(ItemStack.EMPTY);
					_menu.getSlots().get(2).set(ItemStack.EMPTY);
					_menu.getSlots().get(3).set(ItemStack.EMPTY);
					_menu.getSlots().get(4).set(ItemStack.EMPTY);
					_menu.getSlots().get(5).set(ItemStack.EMPTY);
					_menu.getSlots().get(6).set(ItemStack.EMPTY);
					_menu.getSlots().get(7).set(ItemStack.EMPTY);
					_player.containerMenu.broadcastChanges();
				}
				{
					// Sets the player's score in the first objective to 0. If the objective does
					// not exist yet, it is created as a dummy objective rendered as an integer,
					// with the same string used as its display name.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
					if (_so == null) {
						_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					// forNameOnly keys the score by the entity's scoreboard name, so this is the
					// same entry that commands reach by that name.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Same create-if-missing and zeroing steps, applied to the second objective.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					Objective _so = _sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
					if (_so == null) {
						_so = _sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					}
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				{
					// Resets LianGuJinDu to 0. markSyncDirty flags the attachment so the change is
					// sent to the client, and it is repeated after each variable write below.
					double _setval = (double) 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				{
					// Resets lg_ke to 0 the same way.
					double _setval = (double) 0;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				{
					// GuFang is assigned 376 outright rather than incremented, so repeated crafts
					// leave it at 376.
					double _setval = 376;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
					entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				// Applied only on the logical server. The effect lasts 2 ticks at amplifier 1,
				// with ambient and visible both false, so no particles show.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not such a player, and an empty slot also yields 0 because
	 * EMPTY has count 0. sltid must be a valid index into getSlots, or the list access throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
			ItemStack stack = _menuAccessor.getSlots().get(sltid).getItem();
			// Guards against a null stack, reporting 0 rather than throwing.
			return stack != null ? stack.getCount() : 0;
		}
		return 0;
	}
}
