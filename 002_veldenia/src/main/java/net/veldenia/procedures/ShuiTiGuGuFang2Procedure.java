/*
 * Checks the player's open mod menu for one exact layout of ingredients and, on a match, consumes
 * them and starts a fresh state. The match requires that the player's LianGu flag is off. On a
 * match, any stack in slots 0 to 7 that carries either of two mod enchantments is copied to the
 * slot ten higher, and slots 0 to 7 are then cleared. After that the player's score on a
 * scoreboard objective is reset, three player variables are written, and a short effect is
 * applied. All state lives outside the class: in the player's container menu, in the
 * PLAYER_VARIABLES attachment and in the level's scoreboard.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Holds only static methods, so nothing is kept between calls; every read and write goes to the
 * entity, its open menu or the scoreboard.
 */
public class ShuiTiGuGuFang2Procedure {

	/**
	 * The world argument is used only to reach the enchantment registry. The check passes only for
	 * a player whose containerMenu is a MenuAccessor. Otherwise each slot reads as ItemStack.EMPTY
	 * and getAmountInGUISlot returns 0, so the "== 20" test on slot 0 fails.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returns before getData is called, since every later step dereferences the entity.
		if (entity == null)
			return;
		// Declared up front but assigned only inside the success branch, when the score is reset.
		Scoreboard _sc;
		Objective _so;
		// Recipe in slots 0-7 with the formula item in slot 8; only when no refining is running
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				&& ((entity instanceof Player _plrSlt8 && _plrSlt8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlt8
						? _mSlt8.getSlots().get(8).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_TI_GU_GU_FANG.get()
						&& (((entity instanceof Player _plrSlt0 && _plrSlt0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlt0
								? _mSlt0.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.DUANLANGHUA.get().asItem()
								&& (getAmountInGUISlot(entity, 0)) == 20)
								&& ((entity instanceof Player _plrSlt1 && _plrSlt1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlt1
										? _mSlt1.getSlots().get(1).getItem()
										: ItemStack.EMPTY).getItem() == Items.WATER_BUCKET
										&& (getAmountInGUISlot(entity, 1)) == 1)
								&& ((entity instanceof Player _plrSlt2 && _plrSlt2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlt2
										? _mSlt2.getSlots().get(2).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.DUANLANGHUA.get().asItem()
										&& (getAmountInGUISlot(entity, 2)) == 20)
								&& ((entity instanceof Player _plrSlt3 && _plrSlt3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlt3
										? _mSlt3.getSlots().get(3).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& (getAmountInGUISlot(entity, 3)) == 0)
								&& ((entity instanceof Player _plrSlt4 && _plrSlt4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlt4
										? _mSlt4.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& (getAmountInGUISlot(entity, 4)) == 0)
								&& ((entity instanceof Player _plrSlt5 && _plrSlt5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlt5
										? _mSlt5.getSlots().get(5).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& (getAmountInGUISlot(entity, 5)) == 0)
								&& ((entity instanceof Player _plrSlt6 && _plrSlt6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlt6
										? _mSlt6.getSlots().get(6).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& (getAmountInGUISlot(entity, 6)) == 0)
								&& ((entity instanceof Player _plrSlt7 && _plrSlt7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlt7
										? _mSlt7.getSlots().get(7).getItem()
										: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
										&& (getAmountInGUISlot(entity, 7)) == 0)))) {
			// Items carrying ben_ming_gu or lian_gu_shi_bao_liu are copied from slot N to slot N + 10
			if (((((entity instanceof Player _plrBen0 && _plrBen0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mBen0
					? _mBen0.getSlots().get(0).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrLiang0 && _plrLiang0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mLiang0
							? _mLiang0.getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
									: 0) == 1)) {
				// The pattern bindings used in the test above live only inside their ternaries, so
				// the player and menu are bound again here before slots are written.
				if (entity instanceof Player _player0 && _player0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0) {
					// A copy is taken so slot 10 holds its own stack; the original in slot 0 is
					// cleared further down.
					ItemStack _setstack0 = (entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m0 ? _m0.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
					// The count comes from the helper, which reads this same slot 0 stack, so it
					// matches the copy. For example, 20 duanlanghua in slot 0 puts 20 in slot 10.
					_setstack0.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in slot 10 is handed back to the player's inventory
					// first, so the set below does not silently overwrite it. The copy is taken
					// before the set replaces that stack.
					_player0.getInventory().placeItemBackInInventory(_menu0.getSlots().get(10).getItem().copy());
					_menu0.getSlots().get(10).set(_setstack0);
					// Sends the changed slot contents to the client side of the open menu.
					_player0.containerMenu.broadcastChanges();
				}
			}
			// Same rule for slot 1 into slot 11. Either enchantment is enough; it only needs a
			// nonzero level. getOrThrow throws if the id is not in the registry.
			if (((((entity instanceof Player _plrBen1 && _plrBen1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mBen1
					? _mBen1.getSlots().get(1).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrLiang1 && _plrLiang1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mLiang1
							? _mLiang1.getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
									: 0) == 1)) {
				// Bound again for the write, as for slot 0.
				if (entity instanceof Player _player1 && _player1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1) {
					ItemStack _setstack1 = (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m1 ? _m1.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
					// Count read through the helper from slot 1 itself; for the single water
					// bucket the recipe requires, this gives 1.
					_setstack1.setCount(getAmountInGUISlot(entity, 1));
					// Slot 11's previous contents go back to the player before being replaced.
					_player1.getInventory().placeItemBackInInventory(_menu1.getSlots().get(11).getItem().copy());
					_menu1.getSlots().get(11).set(_setstack1);
					_player1.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 maps to slot 12; like slot 0, it is required to hold 20 duanlanghua by the
			// recipe test.
			if (((((entity instanceof Player _plrBen2 && _plrBen2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mBen2
					? _mBen2.getSlots().get(2).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrLiang2 && _plrLiang2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mLiang2
							? _mLiang2.getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
									: 0) == 1)) {
				if (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2) {
					ItemStack _setstack2 = (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m2 ? _m2.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
					// Here the helper returns 20, the count the recipe test demanded for slot 2.
					_setstack2.setCount(getAmountInGUISlot(entity, 2));
					// Slot 12's previous contents go back to the player before being replaced.
					_player2.getInventory().placeItemBackInInventory(_menu2.getSlots().get(12).getItem().copy());
					_menu2.getSlots().get(12).set(_setstack2);
					_player2.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 maps to slot 13 under the same enchantment test.
			if (((((entity instanceof Player _plrBen3 && _plrBen3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mBen3
					? _mBen3.getSlots().get(3).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrLiang3 && _plrLiang3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mLiang3
							? _mLiang3.getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
									: 0) == 1)) {
				if (entity instanceof Player _player3 && _player3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3) {
					ItemStack _setstack3 = (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m3 ? _m3.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
					_setstack3.setCount(getAmountInGUISlot(entity, 3));
					// Slot 13's previous contents go back to the player before being replaced.
					_player3.getInventory().placeItemBackInInventory(_menu3.getSlots().get(13).getItem().copy());
					_menu3.getSlots().get(13).set(_setstack3);
					_player3.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 maps to slot 14 under the same enchantment test.
			if (((((entity instanceof Player _plrBen4 && _plrBen4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mBen4
					? _mBen4.getSlots().get(4).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrLiang4 && _plrLiang4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mLiang4
							? _mLiang4.getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
									: 0) == 1)) {
				if (entity instanceof Player _player4 && _player4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4) {
					ItemStack _setstack4 = (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m4 ? _m4.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
					_setstack4.setCount(getAmountInGUISlot(entity, 4));
					// Slot 14's previous contents go back to the player before being replaced.
					_player4.getInventory().placeItemBackInInventory(_menu4.getSlots().get(14).getItem().copy());
					_menu4.getSlots().get(14).set(_setstack4);
					_player4.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 maps to slot 15 under the same enchantment test.
			if (((((entity instanceof Player _plrBen5 && _plrBen5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mBen5
					? _mBen5.getSlots().get(5).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrLiang5 && _plrLiang5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mLiang5
							? _mLiang5.getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
									: 0) == 1)) {
				if (entity instanceof Player _player5 && _player5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5) {
					ItemStack _setstack5 = (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m5 ? _m5.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
					_setstack5.setCount(getAmountInGUISlot(entity, 5));
					// Slot 15's previous contents go back to the player before being replaced.
					_player5.getInventory().placeItemBackInInventory(_menu5.getSlots().get(15).getItem().copy());
					_menu5.getSlots().get(15).set(_setstack5);
					_player5.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 maps to slot 16 under the same enchantment test.
			if (((((entity instanceof Player _plrBen6 && _plrBen6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mBen6
					? _mBen6.getSlots().get(6).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrLiang6 && _plrLiang6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mLiang6
							? _mLiang6.getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
									: 0) == 1)) {
				if (entity instanceof Player _player6 && _player6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6) {
					ItemStack _setstack6 = (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m6 ? _m6.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
					_setstack6.setCount(getAmountInGUISlot(entity, 6));
					// Slot 16's previous contents go back to the player before being replaced.
					_player6.getInventory().placeItemBackInInventory(_menu6.getSlots().get(16).getItem().copy());
					_menu6.getSlots().get(16).set(_setstack6);
					_player6.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 maps to slot 17; this is the last of the eight copies, after which slots 0 to
			// 7 are emptied.
			if (((((entity instanceof Player _plrBen7 && _plrBen7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mBen7
					? _mBen7.getSlots().get(7).getItem()
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
									ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? 1 : 0) == 1
					|| (((entity instanceof Player _plrLiang7 && _plrLiang7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mLiang7
							? _mLiang7.getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? 1
									: 0) == 1)) {
				if (entity instanceof Player _player7 && _player7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7) {
					ItemStack _setstack7 = (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _m7 ? _m7.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
					_setstack7.setCount(getAmountInGUISlot(entity, 7));
					// Slot 17's previous contents go back to the player before being replaced.
					_player7.getInventory().placeItemBackInInventory(_menu7.getSlots().get(17).getItem().copy());
					_menu7.getSlots().get(17).set(_setstack7);
					_player7.containerMenu.broadcastChanges();
				}
			}
			// This must run after all the copies above. Emptying slots 0 to 7 first would leave
			// the copies with nothing to take.
			if (entity instanceof Player _player8 && _player8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu8) {
				// Every ingredient slot is cleared whether or not its stack was copied, so
				// unenchanted ingredients are consumed outright. Slot 8, holding the formula item,
				// is not touched.
				_menu8.getSlots().get(0).set(ItemStack.EMPTY);
				_menu8.getSlots().get(1).set(ItemStack.EMPTY);
				_menu8.getSlots().get(2).set(ItemStack.EMPTY);
				_menu8.getSlots().get(3).set(ItemStack.EMPTY);
				_menu8.getSlots().get(4).set(ItemStack.EMPTY);
				_menu8.getSlots().get(5).set(ItemStack.EMPTY);
				_menu8.getSlots().get(6).set(ItemStack.EMPTY);
				_menu8.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast after all eight clears sends them to the client together.
				_player8.containerMenu.broadcastChanges();
			}
			// The scoreboard is taken from the entity's own level, not from the world argument.
			_sc = entity.level().getScoreboard();
			// Looks the objective up by the literal name used throughout this method.
			_so = _sc.getObjective("中途加材料");
			// Creates the objective as a dummy integer objective if it is missing, so the score
			// write below always has a target. The literal serves as both name and display text.
			if (_so == null)
				_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
			// The score holder is keyed by the entity's scoreboard name, and that player's score
			// is set to 0 for this objective.
			_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
			// The fields below are written directly on the attachment object that getData returns.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// LianGuJinDu and lg_ke are both reset to 0 here, and GuFang is set to 291 on the line
			// after.
			_vars.LianGuJinDu = 0;
			_vars.lg_ke = 0;
			_vars.GuFang = 291;
			// Called after all three field writes, so one flag covers every change.
			_vars.markSyncDirty();
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1, with
			// ambient off and particles hidden.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * when the entity is not a player, when the menu is another type, or when the slot yields
	 * null. For example, a slot holding 20 items gives 20, and a non-player entity gives 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stk = _menu.getSlots().get(sltid).getItem();
			if (stk != null)
				return stk.getCount();
		}
		// This 0 also satisfies the "== 0" tests the recipe uses for slots 3 to 7.
		return 0;
	}
}
