/*
 * Checks a fixed recipe in the player's open mod menu and, when it matches exactly, moves the
 * enchanted inputs to output slots, empties the inputs and resets the player's crafting state.
 * Every slot read goes through the player's containerMenu when it implements
 * VeldeniaModMenus.MenuAccessor. getAmountInGUISlot supplies stack counts, and the anonymous
 * getEnchantmentLevel helpers resolve enchantment ids against the world's registry. After the slot
 * work, the PLAYER_VARIABLES attachment and a scoreboard objective are written, and a short effect
 * is applied. The order of steps is fixed: copy the outputs, then clear the inputs, then reset the
 * variables.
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
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Server-side step that runs when the guard's slot layout and player state match: it mirrors
 * enchanted inputs into slots 10 to 17, empties slots 0 to 7, and resets the progress values.
 */
public class BaiYuGuZhiZuoProcedure {
	/**
	 * Runs the whole recipe step in one call and returns nothing. The world is used only to reach
	 * the enchantment registry. Nothing happens unless the entity is a player whose open menu
	 * matches the guard below. Called with a non-player, or with a player in another menu, every
	 * slot reads as ItemStack.EMPTY with count 0, so the recipe checks on slots 0 to 2 and 8 do
	 * not pass.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity would fail at the first getData call, so it returns at once.
		if (entity == null)
			return;
		// The && chain is evaluated left to right and stops at the first false test, so LianGu is
		// checked before any slot is read. Items are compared by Item identity, and counts must
		// match exactly. Slot 8 holds BAI_YU_GU_GU_FANG, slot 0 holds 1 YU_PI_GU, slot 1 holds 1
		// BAI_SHI_GU and slot 2 holds exactly 50 GUCAIYUANSHI. For example, 49 or 51 in slot 2
		// fails the guard. Slots 3 to 7 must be air with count 0, which is how an empty slot
		// reads.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false)
				&& (((entity instanceof Player _plrCldCheck1 && _plrCldCheck1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
						? _menu1.getSlots().get(8).getItem()
						: ItemStack.EMPTY)).getItem() == new ItemStack(VeldeniaModItems.BAI_YU_GU_GU_FANG.get()).getItem()
						&& ((entity instanceof Player _plrCldCheck3 && _plrCldCheck3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3
								? _menu3.getSlots().get(0).getItem()
								: ItemStack.EMPTY)).getItem() == new ItemStack(VeldeniaModItems.YU_PI_GU.get()).getItem()
						&& (getAmountInGUISlot(entity, 0) == 1) && ((entity instanceof Player _plrCldCheck5 && _plrCldCheck5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5
								? _menu5.getSlots().get(1).getItem()
								: ItemStack.EMPTY)).getItem() == new ItemStack(VeldeniaModItems.BAI_SHI_GU.get()).getItem()
						&& (getAmountInGUISlot(entity, 1) == 1) && ((entity instanceof Player _plrCldCheck7 && _plrCldCheck7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7
								? _menu7.getSlots().get(2).getItem()
								: ItemStack.EMPTY)).getItem() == new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).getItem()
						&& (getAmountInGUISlot(entity, 2) == 50) && ((entity instanceof Player _plrCldCheck9 && _plrCldCheck9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu9
								? _menu9.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).getItem() == new ItemStack(Blocks.AIR).getItem() && (getAmountInGUISlot(entity, 3) == 0)
						&& ((entity instanceof Player _plrCldCheck11 && _plrCldCheck11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu11
								? _menu11.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).getItem() == new ItemStack(Blocks.AIR).getItem() && (getAmountInGUISlot(entity, 4) == 0)
						&& ((entity instanceof Player _plrCldCheck13 && _plrCldCheck13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu13
								? _menu13.getSlots().get(5).getItem()
								: ItemStack.EMPTY)).getItem() == new ItemStack(Blocks.AIR).getItem() && (getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player _plrCldCheck15 && _plrCldCheck15.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu15
								? _menu15.getSlots().get(6).getItem()
								: ItemStack.EMPTY)).getItem() == new ItemStack(Blocks.AIR).getItem() && (getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player _plrCldCheck17 && _plrCldCheck17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu17
								? _menu17.getSlots().get(7).getItem()
								: ItemStack.EMPTY)).getItem() == new ItemStack(Blocks.AIR).getItem() && (getAmountInGUISlot(entity, 7) == 0))) {
			// A slot is kept if its stack has either "veldenia:ben_ming_gu" or
			// "veldenia:lian_gu_shi_bao_liu" at any level other than 0. getOrThrow throws if
			// either id is not in the enchantment registry, which aborts the whole procedure.
			if ((new Object() {
				// Each anonymous object exists only to call this helper inline. It parses the id
				// into a ResourceLocation, looks it up in the ENCHANTMENT registry and returns the
				// stack's level for that enchantment, which is 0 when the stack does not have it.
				public int getEnchantmentLevel(ItemStack stack, String enchantmentID) {
					return stack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantmentID))));
				}
			}.getEnchantmentLevel((entity instanceof Player _plrCldCheck19 && _plrCldCheck19.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu19
					? _menu19.getSlots().get(0).getItem()
					: ItemStack.EMPTY), "veldenia:ben_ming_gu") != 0) == true
					|| (new Object() {
					public int getEnchantmentLevel(ItemStack stack, String enchantmentID) {
						return stack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantmentID))));
					}
				}.getEnchantmentLevel((entity instanceof Player _plrCldCheck20 && _plrCldCheck20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu20
						? _menu20.getSlots().get(0).getItem()
						: ItemStack.EMPTY), "veldenia:lian_gu_shi_bao_liu") != 0) == true) {
				// Each kept slot i is written to slot i + 10, so slot 0 goes to 10 and slot 7 goes
				// to 17. These copies must happen before slots 0 to 7 are cleared below, or they
				// would copy empty stacks.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// The copy keeps the item and its enchantments, so later changes to slot 0 do
					// not touch the stack being placed in slot 10.
					ItemStack _setstack = (entity instanceof Player _plrCldCheck21 && _plrCldCheck21.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu21
							? _menu21.getSlots().get(0).getItem()
							: ItemStack.EMPTY).copy();
					// The count is read again from the same slot, so the copy keeps the source
					// count, for example 1 for slot 0.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever slot 10 already held is handed to the player's inventory before it
					// is overwritten, so earlier output is not simply replaced. An empty slot 10
					// hands back an empty stack.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					// Placing the new stack in slot 10 replaces the old contents, which were
					// already returned to the inventory on the line above.
					_menu.getSlots().get(10)
							.set(_setstack);
					// Sends the changed slot contents to the client, so the client view matches
					// after each copy.
					_player.containerMenu.broadcastChanges();
				}
			}
			// The same test is repeated for slot 1. A kept stack goes to slot 11.
			if ((new Object() {
				public int getEnchantmentLevel(ItemStack stack, String enchantmentID) {
					return stack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantmentID))));
				}
			}.getEnchantmentLevel((entity instanceof Player _plrCldCheck22 && _plrCldCheck22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu22
					? _menu22.getSlots().get(1).getItem()
					: ItemStack.EMPTY), "veldenia:ben_ming_gu") != 0) == true
					|| (new Object() {
					public int getEnchantmentLevel(ItemStack stack, String enchantmentID) {
						return stack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantmentID))));
					}
				}.getEnchantmentLevel((entity instanceof Player _plrCldCheck23 && _plrCldCheck23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu23
						? _menu23.getSlots().get(1).getItem()
						: ItemStack.EMPTY), "veldenia:lian_gu_shi_bao_liu") != 0) == true) {
				// This block has the same steps as the slot 0 block, with source slot 1 and target
				// slot 11.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck24 && _plrCldCheck24.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu24
							? _menu24.getSlots().get(1).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// Slot 11's previous contents go back to the inventory before the new copy is
					// placed there.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11)
							.set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The same test is applied to slot 2. Under the guard, a kept stack here is the stack
			// of 50 that goes to slot 12.
			if ((new Object() {
				public int getEnchantmentLevel(ItemStack stack, String enchantmentID) {
					return stack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantmentID))));
				}
			}.getEnchantmentLevel((entity instanceof Player _plrCldCheck25 && _plrCldCheck25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu25
					? _menu25.getSlots().get(2).getItem()
					: ItemStack.EMPTY), "veldenia:ben_ming_gu") != 0) == true
					|| (new Object() {
					public int getEnchantmentLevel(ItemStack stack, String enchantmentID) {
						return stack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantmentID))));
					}
				}.getEnchantmentLevel((entity instanceof Player _plrCldCheck26 && _plrCldCheck26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu26
						? _menu26.getSlots().get(2).getItem()
						: ItemStack.EMPTY), "veldenia:lian_gu_shi_bao_liu") != 0) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck27 && _plrCldCheck27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu27
							? _menu27.getSlots().get(2).getItem()
							: ItemStack.EMPTY).copy();
					// The count of 50 is copied, so slot 12 receives the full stack and not a
					// single item.
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12)
							.set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The same test is applied to slot 3. A kept stack goes to slot 13.
			if ((new Object() {
				public int getEnchantmentLevel(ItemStack stack, String enchantmentID) {
					return stack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantmentID))));
				}
			}.getEnchantmentLevel((entity instanceof Player _plrCldCheck28 && _plrCldCheck28.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu28
					? _menu28.getSlots().get(3).getItem()
					: ItemStack.EMPTY), "veldenia:ben_ming_gu") != 0) == true
					|| (new Object() {
					public int getEnchantmentLevel(ItemStack stack, String enchantmentID) {
						return stack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantmentID))));
					}
				}.getEnchantmentLevel((entity instanceof Player _plrCldCheck29 && _plrCldCheck29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu29
						? _menu29.getSlots().get(3).getItem()
						: ItemStack.EMPTY), "veldenia:lian_gu_shi_bao_liu") != 0) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck30 && _plrCldCheck30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu30
							? _menu30.getSlots().get(3).getItem()
							: ItemStack.EMPTY).copy();
					// The count is taken from slot 3 at this moment, before the clearing step
					// runs.
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13)
							.set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The same test is applied to slot 4. A kept stack goes to slot 14.
			if ((new Object() {
				public int getEnchantmentLevel(ItemStack stack, String enchantmentID) {
					return stack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantmentID))));
				}
			}.getEnchantmentLevel((entity instanceof Player _plrCldCheck31 && _plrCldCheck31.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu31
					? _menu31.getSlots().get(4).getItem()
					: ItemStack.EMPTY), "veldenia:ben_ming_gu") != 0) == true
					|| (new Object() {
					public int getEnchantmentLevel(ItemStack stack, String enchantmentID) {
						return stack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantmentID))));
					}
				}.getEnchantmentLevel((entity instanceof Player _plrCldCheck32 && _plrCldCheck32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu32
						? _menu32.getSlots().get(4).getItem()
						: ItemStack.EMPTY), "veldenia:lian_gu_shi_bao_liu") != 0) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck33 && _plrCldCheck33.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu33
							? _menu33.getSlots().get(4).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14)
							.set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The same test is applied to slot 5. A kept stack goes to slot 15.
			if ((new Object() {
				public int getEnchantmentLevel(ItemStack stack, String enchantmentID) {
					return stack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantmentID))));
				}
			}.getEnchantmentLevel((entity instanceof Player _plrCldCheck34 && _plrCldCheck34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu34
					? _menu34.getSlots().get(5).getItem()
					: ItemStack.EMPTY), "veldenia:ben_ming_gu") != 0) == true
					|| (new Object() {
					public int getEnchantmentLevel(ItemStack stack, String enchantmentID) {
						return stack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantmentID))));
					}
				}.getEnchantmentLevel((entity instanceof Player _plrCldCheck35 && _plrCldCheck35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu35
						? _menu35.getSlots().get(5).getItem()
						: ItemStack.EMPTY), "veldenia:lian_gu_shi_bao_liu") != 0) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck36 && _plrCldCheck36.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu36
							? _menu36.getSlots().get(5).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15)
							.set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The same test is applied to slot 6. A kept stack goes to slot 16.
			if ((new Object() {
				public int getEnchantmentLevel(ItemStack stack, String enchantmentID) {
					return stack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantmentID))));
				}
			}.getEnchantmentLevel((entity instanceof Player _plrCldCheck37 && _plrCldCheck37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu37
					? _menu37.getSlots().get(6).getItem()
					: ItemStack.EMPTY), "veldenia:ben_ming_gu") != 0) == true
					|| (new Object() {
					public int getEnchantmentLevel(ItemStack stack, String enchantmentID) {
						return stack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantmentID))));
					}
				}.getEnchantmentLevel((entity instanceof Player _plrCldCheck38 && _plrCldCheck38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu38
						? _menu38.getSlots().get(6).getItem()
						: ItemStack.EMPTY), "veldenia:lian_gu_shi_bao_liu") != 0) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck39 && _plrCldCheck39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu39
							? _menu39.getSlots().get(6).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16)
							.set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// The same test is applied to slot 7, the last input. A kept stack goes to slot 17, so
			// the menu's slot list is indexed up to 17 here.
			if ((new Object() {
				public int getEnchantmentLevel(ItemStack stack, String enchantmentID) {
					return stack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantmentID))));
				}
			}.getEnchantmentLevel((entity instanceof Player _plrCldCheck40 && _plrCldCheck40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu40
					? _menu40.getSlots().get(7).getItem()
					: ItemStack.EMPTY), "veldenia:ben_ming_gu") != 0) == true
					|| (new Object() {
					public int getEnchantmentLevel(ItemStack stack, String enchantmentID) {
						return stack.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse(enchantmentID))));
					}
				}.getEnchantmentLevel((entity instanceof Player _plrCldCheck41 && _plrCldCheck41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu41
						? _menu41.getSlots().get(7).getItem()
						: ItemStack.EMPTY), "veldenia:lian_gu_shi_bao_liu") != 0) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _plrCldCheck42 && _plrCldCheck42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu42
							? _menu42.getSlots().get(7).getItem()
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					// The target index is always the source index plus 10, so slot 17 is the last
					// output written.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17)
							.set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Clears input slots 0 to 7 and then syncs once. Slot 8 is left as it
			// are.
			if (entity instanceof Player _plr47 && _plr47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu47) {
				// Clearing runs after every copy, so all eight copies have already read their
				// source stacks.
				_menu47.getSlots().get(0).set(ItemStack.EMPTY);
				_menu47.getSlots().get(1).set(ItemStack.EMPTY);
				_menu47.getSlots().get(2).set(ItemStack.EMPTY);
				_menu47.getSlots().get(3).set(ItemStack.EMPTY);
				_menu47.getSlots().get(4).set(ItemStack.EMPTY);
				_menu47.getSlots().get(5).set(ItemStack.EMPTY);
				_menu47.getSlots().get(6).set(ItemStack.EMPTY);
				_menu47.getSlots().get(7).set(ItemStack.EMPTY);
				// One sync is enough here because all eight slot writes come before it.
				_plr47.containerMenu.broadcastChanges();
			}
			// The value is a double but is cast to int when written, so the score becomes 0.
			double _setval = 0;
			Entity scoreEntity = (entity);
			Scoreboard _sc = scoreEntity.level().getScoreboard();
			// The objective is looked up by its literal name, and the same literal is used to
			// create it if it is missing.
			Objective _so = _sc.getObjective("中途加材料");
			// On first use the objective is created with DUMMY criteria, so only commands or code
			// change its scores. It uses integer rendering, display auto-update on, and a null
			// number format.
			if (_so == null)
				_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER,
						true, null);
			// The score is keyed by the entity's scoreboard name only, so it lines up with
			// name-based score commands for this player.
			ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(scoreEntity.getScoreboardName()), _so);
			// The score is set to 0 and not added to, so any earlier value is discarded.
			_sco.set((int) _setval);
			{
				// Each block fetches the attachment again and changes one field. markSyncDirty
				// flags the attachment so the change is sent on the next sync.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = (double) 0;
				// Without this flag the reset to 0 would stay on the server and the client would
				// keep the old progress value.
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke is reset to 0.0 together with LianGuJinDu, so both start from zero on the
				// next run.
				_vars.lg_ke = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is set to the fixed value 42.0 and not reset to 0.
				_vars.GuFang = 42.0;
				_vars.markSyncDirty();
			}
			// The effect is added only on the server side. It lasts 2 ticks at amplifier 1, is not
			// ambient and shows no particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. The
	 * result is used both for the guard's exact-count tests and for sizing each copied stack.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// The same player and menu test as in execute. Any other entity or menu falls through to
		// 0.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// A null stack counts as 0. An empty stack also reports 0 through getCount, which
			// matches the guard's "== 0" tests for slots 3 to 7.
			return stack != null ? stack.getCount() : 0;
		}
		// Returning 0 here makes every count test except the "== 0" ones fail for non-player
		// entities.
		return 0;
	}
}
